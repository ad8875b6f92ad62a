/*
 * Renders one lazy-list question row. It takes the item at index, builds its model from handlers,
 * and shows a ProgressCard numbered from one. A click passes the model, the item and the shared
 * selected and checked states to progressAction.
 */
package app.questionnaire

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.produceState
import com.lorvavia.app.domain.entity.QuestionListAndProgressCompleted

/** A class used for rendering individual question items */
class QuestionItemContent(
    val questions: List<QuestionListAndProgressCompleted>,
    val handlers: QuestionListActions,
    val selectedState: MutableState<Int>,
    val checkedState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = questions[index]

        // The state starts at the zero-based index, and the keyless producer then sets index + 1
        // once, so index 0 shows 0 and then 1.
        val currentQuestionIndex = produceState(index) { value = index + 1 }

        val models = handlers(index)
        val int = currentQuestionIndex.value
        ProgressCard(
            null,
            questionIndex = int,
            progress = item.progress,
            model = models,
            onClick =
                {
                    progressAction(models, item, selectedState, currentQuestionIndex, checkedState)
                },
        )
    }
}
