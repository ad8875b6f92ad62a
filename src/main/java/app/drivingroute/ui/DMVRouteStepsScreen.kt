/*
 * Shows the steps of one driving route, using two Hilt view models. It starts two loads on IO
 * coroutines in the tests view model's scope: one for the route and one for its steps. It then
 * collects both result flows as Compose state. A select action is built from the practice-routes
 * view model and the two state holders, and is kept across recompositions. That action is passed
 * with the route name, route and steps to the content composable.
 */
package app.drivingroute.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.di.DMVPracticeRoutesViewModel
import app.questionnaire.RouteStepsSelectAction
import app.ui.components.ScreenContent
import com.lorvavia.app.ui.screen.navigation.Screen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Screen that shows the steps of a driving route. */
@Composable
fun DMVRouteStepsScreen(
    currentScreen: Screen.DMVRouteSteps,
    routeId: Long,
    nameRoute: String,
    onBackNavigation: () -> Unit,
) {
    ScreenContent(currentScreen)
    val practiceRoutesViewModel: DMVPracticeRoutesViewModel = hiltViewModel()
    val viewModel: DrivingRouteTestsViewModel = hiltViewModel()

    // Keyed on the view model and routeId, so the loads restart only when either changes. They are
    // launched in viewModelScope, so they keep running after the effect leaves composition. The
    // two launches run concurrently in no set order.
    LaunchedEffect(viewModel, routeId) {
        viewModel.viewModelScope.launch(Dispatchers.IO) { LoadRouteByIdCoroutine(viewModel, routeId) }
        viewModel.viewModelScope.launch(Dispatchers.IO) { LoadRouteStepsJob(viewModel, routeId).invoke() }
    }

    val selectedRouteState = viewModel.selectedRouteState.collectAsState()
    val routeStepsState = viewModel.routeStepsState.collectAsState()
    val context = LocalContext.current
    val selectedRoute = selectedRouteState.value
    val steps = routeStepsState.value
    // The action is given the State holders rather than their current values, so it reads whatever
    // route and steps are loaded when it is invoked.
    val onSelect = remember(
        viewModel,
        selectedRouteState,
        routeStepsState,
        practiceRoutesViewModel,
        currentScreen,
        context,
    ) {
        RouteStepsSelectAction(
            practiceRoutesViewModel,
            currentScreen,
            context,
            selectedRouteState,
            routeStepsState,
        )
    }
    RouteStepsScreenContent(
        nameRoute,
        selectedRoute,
        steps,
        onSelect,
        onBackNavigation,
    )
}
