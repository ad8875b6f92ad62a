/*
 * Publishes the question list for the test id in queryState to a produceState block, following the
 * same loading path as the review loader.
 */
package app.questionnaire

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import com.lorvavia.app.QuestionnairesViewModel
import com.lorvavia.app.domain.entity.Question
import com.lorvavia.app.domain.entity.QuestionHistory

class LoadTestQuestions(
    private val model: QuestionnairesViewModel,
    private val queryState: MutableState<String>
) {
    suspend fun ProduceStateScope<List<Pair<QuestionHistory, Question>>>.invoke() {
        val testId = queryState.value
        value = model.loadQuestionList(testId)
    }
}
