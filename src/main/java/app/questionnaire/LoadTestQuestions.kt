package app.questionnaire

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import com.lorvavia.app.QuestionnairesViewModel

class LoadTestQuestions(
    private val model: QuestionnairesViewModel,
    private val queryState: MutableState<String?>
) {
    suspend fun ProduceStateScope<Any>.invoke() {
        // Read once per producer run, so a later id change alone does not reload.
        val testId = queryState.value
        value = model.loadQuestionList(testId)
    }
}
