/*
 * Two-argument callback that re-runs one of two screen composables, chosen by kind, using the
 * Composer it receives. The screen and callback fields have loose types and are cast in each
 * branch, so kind must match what was stored.
 */
package app.subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lorvavia.app.ui.screen.navigation.Screen;

import app.onboarding4.ChanceSuccessScreens;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenActionPresenter
implements Function2 {
    public final int kind;
    public final Screen screen;
    public final Function callback;
    public final int changed;

    public ScreenActionPresenter(Screen screen, Function callback, int changed, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Kind 0 needs a Screen.Subscription and a zero-argument callback. Any other kind needs a
        // Screen.ChanceSuccessAge and a one-argument callback; a mismatch throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                // Lowest bit of changed set before updateChangedFlags, for example 8 becomes 9.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SubscriptionScreenKt.SubscriptionScreen((Screen.Subscription)this.screen, (Function0)this.callback, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChanceSuccessScreens.INSTANCE.showChanceSuccessAge((Screen.ChanceSuccessAge)this.screen, (Function1)this.callback, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
