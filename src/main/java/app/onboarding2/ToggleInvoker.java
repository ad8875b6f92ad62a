/*
 * Logs SubscriptionWithoutDataOpened through the view model when, at call time, both product
 * States hold null.
 */
package app.onboarding2;

import app.analytics2.UiEvent;
import app.di.DMVPracticeRoutesViewModel;
import billing.ProductState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;

/** Reports SubscriptionWithoutDataOpened when neither product state holds a value. */
public final class ToggleInvoker implements Function0 {
    public final DMVPracticeRoutesViewModel viewModel;
    public final State firstState;
    public final State secondState;

    public ToggleInvoker(DMVPracticeRoutesViewModel viewModel, State firstState, State secondState) {
        this.viewModel = viewModel;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        // Both values are read on each call, and && short-circuits, so the second State is read
        // only when the first is null. Example: first null and second set logs no event.
        if (((ProductState) this.firstState.getValue()) == null && ((ProductState) this.secondState.getValue()) == null) {
            UiEvent.SubscriptionWithoutDataOpened subscriptionWithoutDataOpened = UiEvent.SubscriptionWithoutDataOpened.INSTANCE;
            this.viewModel.trackEvent(subscriptionWithoutDataOpened);
        }

        return Unit.INSTANCE;
    }
}
