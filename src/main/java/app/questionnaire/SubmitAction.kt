/*
 * Submit action that calls the stored submit callback with the completed question list and the
 * current index, or calls the fallback when pager logic is off.
 */
package app.questionnaire

import androidx.compose.runtime.MutableState
import com.lorvavia.app.domain.entity.Question
import com.lorvavia.app.domain.entity.QuestionListAndProgressCompleted

class SubmitAction(
    private val usePagerLogic: Boolean,
    private val completedList: QuestionListAndProgressCompleted,
    private val submitCallback: MutableState<(List<Question>, Int) -> Unit>,
    private val indexState: MutableState<Int>,
    private val fallbackCallback: MutableState<() -> Unit>,
) : () -> Unit {
    override fun invoke() {
        // Both callbacks are read from state at call time, so changing their values changes the
        // behavior without rebuilding this action.
        if (usePagerLogic) {
            (submitCallback.value)(completedList.questionList, indexState.value)
        } else {
            (fallbackCallback.value)()
        }
    }
}
