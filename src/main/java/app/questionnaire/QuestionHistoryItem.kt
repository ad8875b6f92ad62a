/*
 * Renders one row of a lazy question-history list: the history entry and the question at the given
 * index, with a divider drawn above every row except the last.
 */
package app.questionnaire

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lorvavia.app.domain.entity.Question
import com.lorvavia.app.domain.entity.QuestionHistory
import androidx.compose.foundation.layout.ColumnScope

class QuestionHistoryItem(
    private val historyPairs: List<Pair<QuestionHistory, Question>>,
    private val questions: List<Question>,
    private val footer: @Composable ColumnScope.(Question) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // index must be within historyPairs, or this throws.
        val (questionHistory, questionData) = historyPairs[index]

        // Starts false and is recomputed for each index. With three questions lastIndex is 2, so
        // rows 0 and 1 get a divider above their card and row 2 does not. An empty questions list
        // gives no divider at all.
        val shouldDivider by produceState(initialValue = false, index) {
            value = index < questions.lastIndex
        }

        if (shouldDivider)
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = Color.LightGray
            )

        QuestionResultCard(questionData, index, questionHistory, footer)
    }
}
