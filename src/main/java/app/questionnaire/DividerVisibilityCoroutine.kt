/*
 * Sets the produced Boolean to true only when index is from 1 to historyPairs.size - 1; index 0
 * and out-of-range values give false.
 */
package app.questionnaire

import androidx.compose.runtime.ProduceStateScope
import com.lorvavia.app.domain.entity.Question
import com.lorvavia.app.domain.entity.QuestionHistory

suspend fun ProduceStateScope<Boolean>.DividerVisibilityCoroutine(
    index: Int,
    historyPairs: List<Pair<QuestionHistory, Question>>,
) {
    value = (index in 1 until historyPairs.size)
}
