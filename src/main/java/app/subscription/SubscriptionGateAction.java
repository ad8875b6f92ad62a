/*
 * Close action that, unless it is blocked, records a ClickClose event for the stored screen
 * through the view model and then runs onContinue.
 */
package app.subscription;

import app.analytics2.ClickEvent;
import billing.FeatureFlagState;
import app.di.DMVPracticeRoutesViewModel;

import androidx.compose.runtime.MutableState;

import com.lorvavia.app.ui.screen.navigation.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscriptionGateAction
implements Function0 {
    public final FeatureFlagState settings;
    public final MutableState subscribedState;
    public final DMVPracticeRoutesViewModel purchaseController;
    public final Screen.OnboardingAfterSubscription screen;
    public final Function0 onContinue;

    public SubscriptionGateAction(FeatureFlagState settings, MutableState subscribedState, DMVPracticeRoutesViewModel purchaseController, Screen.OnboardingAfterSubscription screen, Function0 onContinue) {
        this.settings = settings;
        this.subscribedState = subscribedState;
        this.purchaseController = purchaseController;
        this.screen = screen;
        this.onContinue = onContinue;
    }

    @Override
    public final Object invoke() {
        // Blocked only when the back-button flag is true and the state holds true. Flag true with
        // state false runs the action; flag true with state true does nothing. A false flag
        // short-circuits, so the state is not read at all.
        if (!this.settings.isBackButtonDisabledWhileCloseNotVisible() || !((Boolean)this.subscribedState.getValue()).booleanValue()) {
            ClickEvent.ClickClose clickClose = new ClickEvent.ClickClose(this.screen);
            this.purchaseController.trackEvent(clickClose);
            this.onContinue.invoke();
        }
        return Unit.INSTANCE;
    }
}
