/*
 * Zero-argument callback with two behaviours chosen by kind. Kind 0 uses source as a Context to
 * open the privacy policy page. Any other kind reads source as a State holding a number and
 * returns half of that number.
 */
package app.subscription;

import android.content.Context;

import com.lorvavia.app.ui.screen.navigation.AppNavigationKt;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SourceActionProvider implements Function0 {

    public final int kind;
    public final Object source;

    public SourceActionProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                AppNavigationKt.openWebLink((Context)this.source, "https://vendor.example/privacy-policy");
                return Unit.INSTANCE;
            }
            default: {
                // Example: a state value of 0.8 returns 0.4, boxed as a Float.
                return ((Number)((State)this.source).getValue()).floatValue() / 2.0f;
            }
        }
    }
}
