/*
 * Selection callback that starts a test session for a chosen group. It passes the question list,
 * the group type and the group index to the view model.
 */
package app.questionnaire

import com.lorvavia.app.QuestionnairesViewModel
import com.lorvavia.app.domain.entity.Question
import com.lorvavia.app.ui.screen.navigation.GroupType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class QuestionSelectHandler(
    private val scope: CoroutineScope,
    private val viewModel: QuestionnairesViewModel,
    private val groupType: GroupType,
    private val onItemSelected: (Int) -> Unit
) :  (List<Question>, Int) -> Unit {
    override fun invoke(questionList: List<Question>, number: Int) {
        // The session starts in a launched coroutine, so invoke returns at once. onItemSelected is
        // handed on as onCreated and is not called here.
        scope.launch {
            viewModel.startTestSession(
                    questionList = questionList,
                    groupType = groupType,
                    groupIndex = number,
                    onCreated = onItemSelected
            )
        }
    }
}
