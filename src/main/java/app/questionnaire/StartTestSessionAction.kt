/*
 * Starts a test session for a question list and then navigates to that session's test screen, the
 * same two steps the grid screen runs inline on a card click.
 */
package app.questionnaire

import com.lorvavia.app.QuestionnairesViewModel
import com.lorvavia.app.domain.entity.Question
import com.lorvavia.app.ui.screen.navigation.GroupType
import com.lorvavia.app.ui.screen.navigation.Screen

class StartTestSessionAction(
    private val viewModel: QuestionnairesViewModel,
    private val questions: List<Question>,
    private val groupType: GroupType,
    private val index: Int,
    private val onNavigateTo: (Screen) -> Unit
) {

    /**
     * Must be called from a coroutine. onNavigateTo runs only after startSession has returned the
     * session id.
     */
    suspend operator fun invoke() {
        val sessionId = viewModel.startSession(questions)

        onNavigateTo(Screen.Test(groupType, sessionId, index))
    }
}
