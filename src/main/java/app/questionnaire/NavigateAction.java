/*
 * Click handler whose mode picks one of four screens. Each branch logs a ClickEvent built from the
 * screen, cast to that mode's Screen subtype, and then hands off through onNext. The event is sent
 * before the callback runs in every branch.
 */
package app.questionnaire;

import androidx.compose.runtime.MutableState;

import com.lorvavia.app.ui.screen.navigation.Screen;

import app.analytics2.ClickEvent;
import app.di.DMVPracticeRoutesViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigateAction implements Function0<Unit> {
    public final int mode;
    public final DMVPracticeRoutesViewModel viewModel;
    public final Screen screen;
    /**
     * The runtime type must match mode. It is a Function0 in modes 0 and 3, a Function1 in mode 1,
     * and a MutableState holding a Function0 in mode 2; a mismatch throws ClassCastException.
     */
    public final Object onNext;

    public NavigateAction(DMVPracticeRoutesViewModel viewModel, Screen screen, Object onNext, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.screen = screen;
        this.onNext = onNext;
    }

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                this.viewModel.trackEvent(new ClickEvent.ClickReview((Screen.TestResult) this.screen));
                ((Function0) this.onNext).invoke();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.trackEvent(new ClickEvent.ClickRemoveAds((Screen.Settings) this.screen));
                Screen.Subscription subscription = Screen.Subscription.INSTANCE;
                ((Function1) this.onNext).invoke(subscription);
                return Unit.INSTANCE;
            // In this mode the callback is read from the state at click time, so the Function0
            // stored most recently runs, not the one present at construction.
            case 2:
                this.viewModel.trackEvent(new ClickEvent.ClickClose((Screen.OnboardingAfterSubscription) this.screen));
                ((Function0) ((MutableState) this.onNext).getValue()).invoke();
                return Unit.INSTANCE;
            default:
                this.viewModel.trackEvent(new ClickEvent.ClickClose((Screen.Subscription) this.screen));
                ((Function0) this.onNext).invoke();
                return Unit.INSTANCE;
        }
    }
}
