/*
 * Adapts the suspend-side handleScreen into a plain (Screen) -> Unit callback. Each invocation
 * launches a coroutine in the held scope. It passes the chosen screen together with the routes
 * navigator, the current main screen, both view models' state holders, the selected tab and the
 * snackbar-error flag.
 */
package screen.main

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.lorvavia.app.QuestionnairesViewModel
import com.lorvavia.app.ui.screen.navigation.Screen
import components.ToggleViewStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.di.DMVPracticeRoutesViewModel

private class ScreenNavigationHandler(
    private val scope: CoroutineScope,
    private val navigator: DMVPracticeRoutesViewModel,
    private val mainScreen: Screen.Main,
    private val onNavigate: (Screen) -> Unit,
    private val viewModel: QuestionnairesViewModel,
    private val questionnaires: ToggleViewStateHolder,
    private val selectedTab: MutableIntState,
    private val snackbarState: MutableState<Boolean>,
) : (Screen) -> Unit {
    override fun invoke(screen: Screen) {
        // Returns at once, and handling runs asynchronously. Quick repeated selections each launch
        // their own coroutine, and all of them end if the scope is cancelled.
        scope.launch {
            handleScreen(
                screen = screen,
                viewModel = navigator,
                currentMainScreen = mainScreen,
                onNavigate = onNavigate,
                questionnairesViewModel = viewModel,
                questionnaires = questionnaires,
                selectedTab = selectedTab,
                snackbarErrorVisibleState = snackbarState,
            )
        }
    }
}
