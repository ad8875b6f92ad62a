/*
 * Two-argument callback that re-runs either the main screen or a text link button, chosen by kind,
 * using stored arguments and the Composer passed as its first argument. Kind 0 calls MainScreen
 * with first as the Screen.Main and second as the navigate Function1. Any other kind calls
 * TextLinkButton with first as a Modifier and second as its text. Both pass action as the callback
 * and set bit 0 of the stored mask before updateChangedFlags.
 */
package screen.main;

import androidx.compose.ui.Modifier;

import com.lorvavia.app.ui.screen.navigation.Screen;

import app.onboarding3.OnboardingKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenCallback implements Function2 {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Function0 action;
    public final int changed;

    /**
     * Constructor order is first, second, action, changed, kind.
     */
    public ScreenCallback(Object first, Object second, Function0 action, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // second must hold a Function1 for kind 0 and a String otherwise; a mismatch
                    // fails at the cast.
                    Function1 navigate = (Function1) this.second;
                    Function0 action = this.action;
                    MainScreenKt.MainScreen((Screen.Main) first, navigate, action, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    String text = (String) this.second;
                    Function0 action = this.action;
                    // A default mask of 0 passes first as the modifier, not TextLinkButton's default.
                    OnboardingKt.TextLinkButton((Modifier) first, text, action, composer, flags, 0);
                    return Unit.INSTANCE;
                }
        }
    }
}
