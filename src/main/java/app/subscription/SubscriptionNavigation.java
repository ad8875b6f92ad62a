/*
 * Close action that records a ClickClose event for the stored screen through the view model, then
 * runs whatever zero-argument function stateHolder holds at that moment.
 */
package app.subscription;

import app.analytics2.ClickEvent;
import app.di.DMVPracticeRoutesViewModel;

import androidx.compose.runtime.MutableState;

import com.lorvavia.app.ui.screen.navigation.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscriptionNavigation
implements Function0 {
    public final DMVPracticeRoutesViewModel purchaseController;
    public final Screen.OnboardingAfterSubscription screen;
    public final MutableState stateHolder;

    public SubscriptionNavigation(DMVPracticeRoutesViewModel purchaseController, Screen.OnboardingAfterSubscription screen, MutableState stateHolder) {
        this.purchaseController = purchaseController;
        this.screen = screen;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        ClickEvent.ClickClose clickClose = new ClickEvent.ClickClose(this.screen);
        this.purchaseController.trackEvent(clickClose);
        ((Function0)this.stateHolder.getValue()).invoke();
        return Unit.INSTANCE;
    }
}
