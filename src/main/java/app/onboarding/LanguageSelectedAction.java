package app.onboarding;

import app.domain.interaction.RemoteConfigKeys;
import com.lorvavia.app.ui.screen.navigation.NavigationUtilsKt;
import com.lorvavia.app.ui.screen.navigation.Screen;

import app.analytics2.ClickEvent;
import app.analytics2.UiEvent;
import app.di.DMVPracticeRoutesViewModel;
import functions.Function0;
import functions.Function1Ref;
import runtime.MutableState;
import stdlib.Unit;

public final class LanguageSelectedAction implements Function0 {
    public final DMVPracticeRoutesViewModel repository;
    public final String name;
    public final Screen.LanguageSelector language;
    public final Function1Ref onNavigate;
    public final MutableState subscribed;

    public LanguageSelectedAction(DMVPracticeRoutesViewModel repository, String name, Screen.LanguageSelector language, Function1Ref onNavigate, MutableState subscribed) {
        this.repository = repository;
        this.name = name;
        this.language = language;
        this.onNavigate = onNavigate;
        this.subscribed = subscribed;
    }

    @Override
    public final Object invoke() {
        // Both analytics events are logged before any navigation, whichever branch follows.
        repository.logEvent(new UiEvent.OnboardingLanguageSelected(name));
        repository.logClick(new ClickEvent.ClickContinue(language));
        // With the remote flag off, the next screen depends on the subscription state. With it on,
        // navigation always goes to the pass test comparison screen and subscribed is not read.
        if (!RemoteConfigKeys.FeatureFlagKey.ONBOARDING_CHANCE_SUCCESS_ENABLED.getValue()) {
            // subscribed must hold a Boolean, or the cast throws.
            NavigationUtilsKt.manageNavigationOfOnbSubscription((Boolean)subscribed.getValue(), onNavigate);
        } else {
            onNavigate.invoke(Screen.PassTestComparison.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
