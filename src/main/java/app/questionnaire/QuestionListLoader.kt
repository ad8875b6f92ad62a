/*
 * Loads questions from the view model, using the title state's text as the session id, and
 * publishes them through quests.
 */
package app.questionnaire

import androidx.compose.runtime.MutableState
import com.lorvavia.app.QuestionnairesViewModel

suspend fun QuestionListLoader(
    viewModel: QuestionnairesViewModel,
    title: MutableState<String>,
    quests: MutableState<Any?>
) {
    val questionList =
        viewModel.loadQuestionList(sessionId=title.value)
    quests.value = questionList
}
