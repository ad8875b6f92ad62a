/*
 * Finishes a completed test. It reads the completed-test count, may start an in-app review, and
 * stores the incremented count. It then tracks a completion event, ends the session with true and
 * passes the answer value to onResult.
 */
package app.questionnaire

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.di.DMVPracticeRoutesViewModel
import app.analytics2.UiEvent
import app.di.ToggleSubscriptionViewModel
import com.lorvavia.app.MainActivity
import com.lorvavia.app.QuestionnairesViewModel
import kotlinx.coroutines.launch

class OnTestFinished(
    private val navigatorState: ToggleSubscriptionViewModel,
    private val context: Context,
    private val reviewState: DMVPracticeRoutesViewModel,
    private val navigator: DMVPracticeRoutesViewModel,
    private val model: QuestionnairesViewModel,
    private val onResult: (String) -> Unit,
    private val answerState: MutableState<String>
) {
    suspend operator fun invoke() {
        val testsCount = navigatorState.countHolder.value
        // A review starts only when the count read before this test is 1, 5 or 20 and the context
        // is a MainActivity: a count of 5 prompts, a count of 6 does not.
        if (listOf(1, 5, 20).contains(testsCount)) {
            (context as? MainActivity)?.let {
                navigatorState.inAppReviewManager.startInAppReview(
                    it
                )
            }
        }
        // Launched separately, so invoke does not wait for the finished test to be counted.
        navigatorState.viewModelScope.launch {
            // Stores the count read at the start plus one, so 4 becomes 5.
            navigatorState.animationCallback.preferencesRepository.setCompletedTests(testsCount + 1)
        }
        // The result event is tracked whether or not an in-app review was started.
        navigator.viewModelScope.launch {
            navigator.trackEvent(
                UiEvent.Complete(testsCount)
            )
        }
        // Passes true here, while the early-close path passes false; onResult receives the same
        // answer value afterwards.
        model.endSession(answerState.value, true)
        onResult(answerState.value)
    }
}
