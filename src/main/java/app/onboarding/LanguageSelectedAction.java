/*
 * Handles confirming a language during onboarding: it records two analytics events through the
 * view model and then moves to the next screen. The next screen depends on a remote feature flag
 * and, when that flag is off, on the current subscription state.
 */
package app.onboarding;

import app.domain.interaction.RemoteConfigKeys;
import com.lorvavia.app.ui.screen.navigation.NavigationUtilsKtKt;
import com.lorvavia.app.ui.screen.navigation.Screen;

import app.analytics2.ClickEvent;
import app.analytics2.UiEvent;
import app.di.DMVPracticeRoutesViewModel;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LanguageSelectedAction implements Function0 {
    public final DMVPracticeRoutesViewModel repository;
    public final String name;
    public final Screen.LanguageSelector language;
    public final Function1 onNavigate;
    public final State subscribed;

    public LanguageSelectedAction(DMVPracticeRoutesViewModel repository, String name, Screen.LanguageSelector language, Function1 onNavigate, State subscribed) {
        this.repository = repository;
        this.name = name;
        this.language = language;
        this.onNavigate = onNavigate;
        this.subscribed = subscribed;
    }

    @Override
    public final Object invoke() {
        // Both events are tracked before any navigation, so they are recorded whichever branch
        // runs.
        repository.trackEvent(new UiEvent.OnboardingLanguageSelected(name));
        repository.trackEvent(new ClickEvent.ClickContinue(language));
        if (!RemoteConfigKeys.FeatureFlagKey.ONBOARDING_CHANCE_SUCCESS_ENABLED.getValue()) {
            // The state's value is cast to Boolean, so it must hold a Boolean; the helper decides
            // from it where onNavigate goes.
            NavigationUtilsKtKt.manageNavigationOfOnbSubscription((Boolean)subscribed.getValue(), onNavigate);
        } else {
            // With the flag on, the subscription state is not read and the comparison screen
            // always follows.
            onNavigate.invoke(Screen.PassTestComparison.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
