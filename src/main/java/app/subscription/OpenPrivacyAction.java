/*
 * Zero-argument callback that, each time it runs, opens the privacy policy web page through
 * openWebLink with the stored context and returns Unit.
 */
package app.subscription;

import android.content.Context;

import com.lorvavia.app.ui.screen.navigation.AppNavigationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenPrivacyAction implements Function0<Unit> {

    public final int kind;
    public final Context context;

    public OpenPrivacyAction(Context context, int kind) {
        this.kind = kind;
        // The context is held for as long as this callback lives and is passed to openWebLink on
        // every run.
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        switch(this.kind) {
            default: {
                AppNavigationKt.openWebLink(this.context, "https://vendor.example/privacy-policy");
                return Unit.INSTANCE;
            }
        }
    }
}
