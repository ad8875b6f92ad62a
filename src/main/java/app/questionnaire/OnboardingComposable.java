/*
 * Replays QuestionScreenKt.ProgressIndicator in mode 0, or the after-subscription onboarding
 * screen in any other mode, with captured arguments. screen and settings are typed Object and cast
 * per mode, so callers must pass values that match the mode they set.
 */
package app.questionnaire;

import androidx.compose.runtime.Composer;

import com.lorvavia.app.ui.screen.navigation.Screen;

import app.subscription.OnboardingAfterSubscriptionScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import q0.r3_2;

public final class OnboardingComposable implements Function2 {
    public final int mode;
    public final Object screen;
    public final Object settings;
    public final int flags;

    public OnboardingComposable(Object screen, int flags, int mode, Object settings) {
        this.mode = mode;
        this.screen = screen;
        this.settings = settings;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (mode) {
            case 0:
                // Both branches ignore the incoming changed value and pass the stored flags, with
                // bit 0 set, through r3_2.b.
                int updatedFlags = r3_2.b(this.flags | 1);
                QuestionScreenKt.ProgressIndicator((c1.h_2) this.screen, (e0.b_2) this.settings, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                int onboardingFlags = r3_2.b(this.flags | 1);
                // In this branch settings must be a Function0, and screen an
                // OnboardingAfterSubscription.
                OnboardingAfterSubscriptionScreenKt.showAfterSubscriptionScreen((Screen.OnboardingAfterSubscription) this.screen, (Function0) this.settings, composer, onboardingFlags);
                return Unit.INSTANCE;
        }
    }
}
