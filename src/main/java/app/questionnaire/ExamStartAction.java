/*
 * Click handler for starting a new test. It records a ClickStartNewTest event for the result, then
 * runs onNext or opens the no-attempts bottom sheet. The sheet opens only for an EXAM group that
 * is not practice and has no attempts left.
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

public final class ExamStartAction implements Function0<Unit> {
    public final DMVPracticeRoutesViewModel viewModel;
    public final Screen.TestResult result;
    public final GroupType group;
    public final boolean isPractice;
    public final BottomSheetState subscription;
    public final Function0 onNext;
    public final State hasAttempts;

    public ExamStartAction(DMVPracticeRoutesViewModel viewModel, Screen.TestResult result, GroupType group, boolean isPractice, BottomSheetState subscription, Function0 onNext, State hasAttempts) {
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
        // The event is logged before the branch, so a click that is blocked by the attempts check
        // is still recorded.
        this.viewModel.trackEvent(new ClickEvent.ClickStartNewTest(this.result));
        // Short-circuit order means hasAttempts is read only for EXAM groups outside practice.
        // That value must be a non-null Boolean, or unboxing fails.
        if (this.group != GroupType.EXAM || this.isPractice || (Boolean) this.hasAttempts.getValue()) {
            this.onNext.invoke();
        } else {
            this.subscription.setSheetValue(BottomSheetState.SheetValue.NO_TEST_ATTEMPTS);
        }
        return Unit.INSTANCE;
    }
}
