/*
 * Closes a test early: it ends the session with the current answer value and false, queues a
 * close-click analytics event, and then calls onClosed.
 */
package app.questionnaire

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.analytics2.ClickEvent
import app.di.DMVPracticeRoutesViewModel
import com.lorvavia.app.QuestionnairesViewModel
import com.lorvavia.app.ui.screen.navigation.Screen
import kotlinx.coroutines.launch

class EndTestSession(
    private val model: QuestionnairesViewModel,
    private val navigator: DMVPracticeRoutesViewModel,
    private val onClosed: () -> Unit,
    private val answerState: MutableState<String>,
    private val screen: Screen.Test
) {
    suspend operator fun invoke() {
        model.endSession(answerState.value, false)
        // Tracking runs in the navigator's scope, so onClosed does not wait for it; onClosed runs
        // only after endSession returns.
        navigator.viewModelScope.launch {
            navigator.trackEvent(ClickEvent.ClickClose(screen))
        }
        onClosed()
    }
}
