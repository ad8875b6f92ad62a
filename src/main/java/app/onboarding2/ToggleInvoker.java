package app.onboarding2;

import app.analytics2.UiEvent;
import app.di.DMVPracticeRoutesViewModel;
import billing.ProductState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import q0.q1_2;

/** Reports SubscriptionWithoutDataOpened when neither product state holds a value. */
public final class ToggleInvoker implements Function0 {
    public final DMVPracticeRoutesViewModel viewModel;
    public final q1_2 firstState;
    public final q1_2 secondState;

    public ToggleInvoker(DMVPracticeRoutesViewModel viewModel, q1_2 firstState, q1_2 secondState) {
        this.viewModel = viewModel;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    /**
     * Reports only when both states are null. If either holds a product, nothing is sent. The
     * state values are read at call time, not capture time.
     */
    @Override
    public final Object invoke() {
        if (((ProductState) this.firstState.getValue()) == null && ((ProductState) this.secondState.getValue()) == null) {
            UiEvent.SubscriptionWithoutDataOpened subscriptionWithoutDataOpened = UiEvent.SubscriptionWithoutDataOpened.INSTANCE;
            this.viewModel.onUiEvent(subscriptionWithoutDataOpened);
        }

        return Unit.INSTANCE;
    }
}
