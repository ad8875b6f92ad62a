package onboarding;

import com.lorvavia.app.ui.screen.navigation.Screen;

/**
 * Calls one of two chance screens depending on kind.
 */
public final class ChanceScreenComposable implements qf.p_2 {

    public final int kind;
    public final Screen screen;
    public final qf.l_2 onNavigate;
    public final int changed;

    public ChanceScreenComposable(Screen screen, qf.l_2 onNavigate, int changed, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.onNavigate = onNavigate;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        q0.k_2 composer = (q0.k_2) composerArg;
        ((Integer) flagsArg).intValue();
        // kind 0 needs a ChanceSuccessLoading screen and any other kind needs a
        // ChanceSuccessHandbook; a mismatched screen fails the cast.
        switch (kind) {
            case 0: {
                int flags = q0.r3_2.b(this.changed | 1);
                ChanceLoadingScreen.LoadingScreen((Screen.ChanceSuccessLoading) this.screen, this.onNavigate, composer, flags);
                return df.e0_2.a;
            }
            default: {
                int flags = q0.r3_2.b(this.changed | 1);
                ChanceSuccessScreens.showChanceSuccessHandbook((Screen.ChanceSuccessHandbook) this.screen, this.onNavigate, composer, flags);
                return df.e0_2.a;
            }
        }
    }
}
