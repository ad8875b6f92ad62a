package app.onboarding2;

import app.analytics2.ClickEvent;
import app.di.DMVPracticeRoutesViewModel;
import com.lorvavia.app.ui.screen.navigation.Screen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import q0.q1_2;

/** Reports the close click and passes whether the result state is empty to the current callback. */
public final class SubscriptionToggleAction implements Function0 {
    public final DMVPracticeRoutesViewModel viewModel;

    public final Screen.OnboardingToggleSubscription screen;
    public final q1_2 resultState;

    public final q1_2 callbackState;

    public SubscriptionToggleAction(DMVPracticeRoutesViewModel viewModel, Screen.OnboardingToggleSubscription screen, q1_2 resultState, q1_2 callbackState) {
        this.viewModel = viewModel;
        this.screen = screen;
        this.resultState = resultState;
        this.callbackState = callbackState;
    }

    /**
     * The close click is reported first. The callback is read from its state at call time, so the
     * latest one runs. It receives true when the result is null.
     */
    @Override
    public final Object invoke() {
        this.viewModel.onClickEvent(new ClickEvent.ClickClose(this.screen));

        boolean hasResult = ((df.n_2) this.resultState.getValue()) != null;
        ((Function1) this.callbackState.getValue()).invoke(!hasResult);
        return Unit.INSTANCE;
    }
}
