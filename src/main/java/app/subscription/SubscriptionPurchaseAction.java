/*
 * Close action for the onboarding subscription screen. Unless the flag-and-state check blocks it,
 * the action records a ClickClose event and tells onResult whether resultState holds no pair.
 */
package app.subscription;

import app.analytics2.ClickEvent;
import billing.FeatureFlagState;
import app.di.DMVPracticeRoutesViewModel;

import androidx.compose.runtime.State;

import com.lorvavia.app.ui.screen.navigation.Screen;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubscriptionPurchaseAction
implements Function0 {
    public final FeatureFlagState settings;
    public final State state;
    public final DMVPracticeRoutesViewModel purchaseController;
    public final Screen.OnboardingSubscription screen;
    public final Function1 onResult;
    public final State resultState;

    public SubscriptionPurchaseAction(FeatureFlagState settings, State state, DMVPracticeRoutesViewModel purchaseController, Screen.OnboardingSubscription screen, Function1 onResult, State resultState) {
        this.settings = settings;
        this.state = state;
        this.purchaseController = purchaseController;
        this.screen = screen;
        this.onResult = onResult;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        // Blocked only when isBackButtonDisabledWhileCloseNotVisible is true and the state holds
        // true; when the flag is false, the state is not read.
        if (!this.settings.isBackButtonDisabledWhileCloseNotVisible() || !((Boolean)this.state.getValue()).booleanValue()) {
            ClickEvent.ClickClose clickClose = new ClickEvent.ClickClose(this.screen);
            this.purchaseController.trackEvent(clickClose);
            Boolean hasResult = ((Pair)this.resultState.getValue()) != null;
            // Passes true when resultState's value is null and false when a pair is present.
            this.onResult.invoke(hasResult == false);
        }
        return Unit.INSTANCE;
    }
}
