package app.questionnaire

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.di.TestViewModel
import app.di.TrackEvent
import com.lorvavia.app.QuestionnairesViewModel
import kotlinx.coroutines.launch

class EndTestSession(
    private val model: QuestionnairesViewModel,
    private val navigator: TestViewModel,
    private val onClosed: () -> Unit,
    private val answerState: MutableState<String?>
) {
    suspend operator fun invoke() {
        // Passes false here, where OnTestFinished passes true when a test finishes.
        model.endSession(answerState.value, false)
        // Tracking runs in the navigator's scope so onClosed is not delayed by it.
        navigator.viewModelScope.launch {
            TrackEvent(navigator, "CloseTest")
        }
        onClosed()
    }
}
