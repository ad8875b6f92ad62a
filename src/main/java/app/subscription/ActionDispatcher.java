/*
 * Zero-argument callback whose behaviour depends on kind. Kind 0 treats target as a Context and
 * opens the terms web page through openWebLink. Any other kind treats target as a one-argument
 * function and passes it Screen.ChanceSuccessPreview.
 */
package app.subscription;

import android.content.Context;

import com.lorvavia.app.ui.screen.navigation.AppNavigationKt;
import com.lorvavia.app.ui.screen.navigation.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function0 {

    public final int kind;
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                AppNavigationKt.openWebLink((Context)this.target, "https://vendor.example/terms/");
                return Unit.INSTANCE;
            }
            default: {
                ((Function1)this.target).invoke(Screen.ChanceSuccessPreview.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
