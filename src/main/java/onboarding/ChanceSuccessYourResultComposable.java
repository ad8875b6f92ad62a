package onboarding;

import com.lorvavia.app.ui.screen.navigation.Screen;

/**
 * Calls ChanceSuccessYourResultScreen again with the captured result, navigation callback and
 * value provider.
 */
public final class ChanceSuccessYourResultComposable implements qf.p_2 {

    public final Screen.ChanceSuccessYourResult result;
    public final qf.l_2 onNavigate;
    public final qf.a_2 valueProvider;
    public final int changed;

    public ChanceSuccessYourResultComposable(Screen.ChanceSuccessYourResult result, qf.l_2 onNavigate, qf.a_2 valueProvider, int changed) {
        this.result = result;
        this.onNavigate = onNavigate;
        this.valueProvider = valueProvider;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        q0.k_2 composer = (q0.k_2) composerArg;
        ((Integer) flagsArg).intValue();
        // changed with bit 0 forced on is passed through q0.r3_2.b.
        int flags = q0.r3_2.b(changed | 1);
        qf.l_2 onNavigate = this.onNavigate;
        qf.a_2 valueProvider = this.valueProvider;
        OnboardingScreenKt.ChanceSuccessYourResultScreen(this.result, onNavigate, valueProvider, composer, flags);
        return df.e0_2.a;
    }
}
