/*
 * Click handler for restarting a test. It records a ClickRestart analytics event for the result,
 * then runs the next-step callback or opens the no-attempts bottom sheet. The sheet opens only
 * when the group is EXAM, isPractice is false and hasAttempts is false.
 */
package app.questionnaire;

import androidx.compose.runtime.State;

import com.lorvavia.app.ui.screen.navigation.GroupType;
import com.lorvavia.app.ui.screen.navigation.Screen;

import app.analytics2.ClickEvent;
import app.di.DMVPracticeRoutesViewModel;
import app.ui.components.BottomSheetState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExamNavigationAction implements Function0<Unit> {
    public final DMVPracticeRoutesViewModel viewModel;
    public final Screen.TestResult result;
    public final GroupType group;
    public final boolean isPractice;
    public final BottomSheetState subscription;
    public final Function0 onNext;
    public final State hasAttempts;

    public ExamNavigationAction(DMVPracticeRoutesViewModel viewModel, Screen.TestResult result, GroupType group, boolean isPractice, BottomSheetState subscription, Function0 onNext, State hasAttempts) {
        this.viewModel = viewModel;
        this.result = result;
        this.group = group;
        this.isPractice = isPractice;
        this.subscription = subscription;
        this.onNext = onNext;
        this.hasAttempts = hasAttempts;
    }

    @Override
    public final Unit invoke() {
        // The event is sent before the branch, so it is logged whichever way the check goes.
        this.viewModel.trackEvent(new ClickEvent.ClickRestart(this.result));
        // Only an EXAM group outside practice mode consults hasAttempts, which must hold a
        // non-null Boolean. For example, EXAM with isPractice false and hasAttempts false sets
        // NO_TEST_ATTEMPTS instead of calling onNext.
        if (this.group != GroupType.EXAM || this.isPractice || (Boolean) this.hasAttempts.getValue()) {
            this.onNext.invoke();
        } else {
            this.subscription.setSheetValue(BottomSheetState.SheetValue.NO_TEST_ATTEMPTS);
        }
        return Unit.INSTANCE;
    }
}
