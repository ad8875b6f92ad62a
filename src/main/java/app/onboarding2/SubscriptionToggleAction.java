/*
 * Handles the close click: logs a ClickClose event for the screen, then reads the latest callback
 * from a State and calls it with true when the result State holds no Pair.
 */
package app.onboarding2;

import app.analytics2.ClickEvent;
import app.di.DMVPracticeRoutesViewModel;
import com.lorvavia.app.ui.screen.navigation.Screen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;

/** Reports the close click and passes whether the result state is empty to the current callback. */
public final class SubscriptionToggleAction implements Function0<Unit> {
    public final DMVPracticeRoutesViewModel viewModel;

    public final Screen.OnboardingToggleSubscription screen;
    public final State resultState;

    public final State callbackState;

    public SubscriptionToggleAction(DMVPracticeRoutesViewModel viewModel, Screen.OnboardingToggleSubscription screen, State resultState, State callbackState) {
        this.viewModel = viewModel;
        this.screen = screen;
        this.resultState = resultState;
        this.callbackState = callbackState;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.trackEvent(new ClickEvent.ClickClose(this.screen));

        // Both States are read at click time, so the newest result and callback are used, after
        // the event is logged. Example: a null result gives hasResult false, so the callback
        // receives true.
        boolean hasResult = ((kotlin.Pair) this.resultState.getValue()) != null;
        ((Function1) this.callbackState.getValue()).invoke(!hasResult);
        return Unit.INSTANCE;
    }
}
