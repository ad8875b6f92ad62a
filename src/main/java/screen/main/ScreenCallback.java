package screen.main;

import c1.h_2;

import com.lorvavia.app.ui.screen.navigation.Screen;

import app.onboarding3.OnboardingKt;

import df.e0_2;

import q0.k_2;
import q0.r3_2;

import qf.a_2;
import qf.l_2;
import qf.p_2;

/**
 * Kind 0 renders MainScreen, with second as the navigation callback. Any other kind renders
 * TextLinkButton, with second as its text. The type of first also changes with kind.
 */
public final class ScreenCallback implements p_2 {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final a_2 action;
    public final int changed;

    public ScreenCallback(Object first, Object second, a_2 action, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        k_2 composer = (k_2) obj;
        switch (kind) {
            case 0:
                {
                    // Both branches set the lowest bit of changed before converting it.
                    int flags = r3_2.b(this.changed | 1);
                    l_2 navigate = (l_2) this.second;
                    a_2 action = this.action;
                    MainScreenKt.MainScreen((Screen.Main) first, navigate, action, composer, flags);
                    return e0_2.a;
                }
            default:
                {
                    int flags = r3_2.b(this.changed | 1);
                    String text = (String) this.second;
                    a_2 action = this.action;
                    OnboardingKt.TextLinkButton((h_2) first, text, action, composer, flags);
                    return e0_2.a;
                }
        }
    }
}
