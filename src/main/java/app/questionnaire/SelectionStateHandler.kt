/*
 * Reacts to review states passed to invoke: a selected answer is saved through the view model at
 * once, and a result with no next page starts the test-finishing step on the main thread. The
 * handler keeps no state of its own and only forwards its constructor arguments.
 */
package app.questionnaire

import android.content.Context
import androidx.compose.runtime.MutableState
import app.di.DMVPracticeRoutesViewModel
import app.di.ToggleSubscriptionViewModel
import com.lorvavia.app.QuestionnairesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SelectionStateHandler(
    private val scope: CoroutineScope,
    private val viewModel: QuestionnairesViewModel,
    private val answerStore: ToggleSubscriptionViewModel,
    private val context: Context,
    private val resultNavigator: DMVPracticeRoutesViewModel,
    private val callbacks: DMVPracticeRoutesViewModel,
    private val onResult: (String) -> Unit,
    private val selectedState: MutableState<String>,
) : Function2<ReviewState, Int, Unit> {
    override fun invoke(selectionState: ReviewState, state: Int) {
        if (selectionState is ReviewState.Result) {
            // A result that still has a next page does nothing here, so only the last page
            // finishes the test.
            if (selectionState.hasNextPage.not()) {
                // Finishing runs in a coroutine on Dispatchers.Main, so invoke returns before it
                // completes.
                scope.launch(Dispatchers.Main) {
                    OnTestFinished(
                        answerStore,
                        context,
                        resultNavigator,
                        callbacks,viewModel,onResult,selectedState
                    )()
                }
            }
        } else if (selectionState is ReviewState.Selected) {
            viewModel.saveAnswer(
                selectionState.question,
                answerLetter = selectionState.selectedAnswerLetter
            )
        }
    }
}
