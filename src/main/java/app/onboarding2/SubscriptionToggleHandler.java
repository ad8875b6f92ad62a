/*
 * Handles a toggle change: flips defaultToggleState on the toggle view model and logs an on or off
 * click event chosen from the Boolean it receives.
 */
package app.onboarding2;

import app.analytics2.ClickEvent;
import app.di.DMVPracticeRoutesViewModel;
import com.lorvavia.app.ui.screen.navigation.Screen;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Flips the default toggle state and reports the toggle click. */
public final class SubscriptionToggleHandler implements Function1 {
    public final OnboardingToggleSubscriptionViewModel toggleViewModel;

    public final Screen.OnboardingToggleSubscription screen;

    public final DMVPracticeRoutesViewModel viewModel;

    public SubscriptionToggleHandler(OnboardingToggleSubscriptionViewModel toggleViewModel, Screen.OnboardingToggleSubscription screen, DMVPracticeRoutesViewModel viewModel) {
        this.toggleViewModel = toggleViewModel;
        this.screen = screen;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean enabled = (Boolean) obj;
        OnboardingToggleSubscriptionViewModel toggleViewModel = this.toggleViewModel;
        MutableStateFlow toggleState;
        Object value;
        // Compare-and-set loop: reads the flow value and tries to store its negation, retrying if
        // another writer changed the value in between, so each call flips the state once. Example:
        // true becomes false.
        do {
            toggleState = toggleViewModel.defaultToggleState;
        } while (!toggleState.compareAndSet(value = toggleState.getValue(), !(Boolean) value));
        Screen.OnboardingToggleSubscription screen = this.screen;
        // The event follows the argument, not the flipped state: true logs the on event, false the
        // off event.
        ClickEvent event = enabled ? new ClickEvent.ClickOnboardingSubscriptionToggleOn(screen) : new ClickEvent.ClickOnboardingSubscriptionToggleOff(screen);
        this.viewModel.trackEvent(event);
        return Unit.INSTANCE;
    }
}
