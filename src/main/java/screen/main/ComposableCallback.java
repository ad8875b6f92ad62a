package screen.main;

import c1.h_2;

import com.lorvavia.app.domain.entity.QuestionStatistic;
import com.lorvavia.app.ui.screen.navigation.Screen;

import app.onboarding.LanguageSelectorScreenKt;
import app.subscription.OnboardingSubscriptionScreenKt;

import df.e0_2;

import q0.k_2;
import q0.r3_2;

import qf.l_2;
import qf.p_2;

/**
 * Re-invokes one of three composables with the captured arguments. The expected types of first and
 * second depend on kind.
 */
public final class ComposableCallback implements p_2 {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    public ComposableCallback(Object first, int changed, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        k_2 composer = (k_2) obj;
        switch (kind) {
            case 0:
                {
                    // Every branch sets the lowest bit of changed before converting it for the
                    // call.
                    int flags = r3_2.b(this.changed | 1);
                    MainScreenKt.StatisticProgress((h_2) this.first, (QuestionStatistic) second, composer, flags);
                    return e0_2.a;
                }
            case 1:
                {
                    int flags = r3_2.b(this.changed | 1);
                    LanguageSelectorScreenKt.LanguageSelectorScreen((Screen.LanguageSelector) this.first, (l_2) second, composer, flags);
                    return e0_2.a;
                }
            default:
                {
                    int flags = r3_2.b(this.changed | 1);
                    OnboardingSubscriptionScreenKt.OnboardingSubscriptionScreen((Screen.OnboardingSubscription) this.first, (l_2) second, composer, flags);
                    return e0_2.a;
                }
        }
    }
}
