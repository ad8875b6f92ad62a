/*
 * Two-argument callback that re-runs one of three composable screens with stored arguments, chosen
 * by kind. invoke casts its first argument to Composer and derives flags from the stored changed
 * mask. It then passes first and second, cast to the types the chosen screen expects, to that
 * screen and returns Unit.
 */
package screen.main;

import androidx.compose.ui.Modifier;

import com.lorvavia.app.domain.entity.QuestionStatistic;
import com.lorvavia.app.ui.screen.navigation.Screen;

import app.onboarding.LanguageSelectorScreenKt;
import app.subscription.OnboardingSubscriptionScreenKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCallback implements Function2 {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Parameter order differs from field order: first, changed, kind, second.
     */
    public ComposableCallback(Object first, int changed, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                {
                    // Each branch sets bit 0 of the stored mask and runs the result through
                    // updateChangedFlags before calling its screen.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    MainScreenKt.StatisticProgress((Modifier) this.first, (QuestionStatistic) second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    LanguageSelectorScreenKt.LanguageSelectorScreen((Screen.LanguageSelector) this.first, (Function1) second, composer, flags);
                    return Unit.INSTANCE;
                }
            // Any kind other than 0 or 1 lands here, so an unexpected kind shows the onboarding
            // subscription screen instead of failing; a first or second of the wrong type fails
            // with ClassCastException at the cast.
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    OnboardingSubscriptionScreenKt.OnboardingSubscriptionScreen((Screen.OnboardingSubscription) this.first, (Function1) second, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
