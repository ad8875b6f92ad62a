/*
 * Shows the practice-route list for one state. The screen first registers itself with
 * ScreenContent. It then starts a route load whenever stateAbbr or index changes, and it draws the
 * list only once routeEntitiesGrouped emits a non-empty value. Only the second element of the
 * first pair is shown. Selecting a route navigates to its steps, while the other card action runs
 * OpenGoogleMapsCoroutine in a scope tied to composition.
 */
package app.drivingroute.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.di.DMVPracticeRoutesViewModel
import app.drivingroute.model.DrivingRoute
import app.ui.components.ScreenContent
import com.lorvavia.app.ui.screen.navigation.Screen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun DMVPracticeRoutesScreen(
    currentScreen: Screen.DMVPracticeRoutes,
    nameRoute: String,
    stateAbbr: String,
    index: Int,
    onViewRouteNavigate: (Screen) -> Unit,
    onBackNavigation: () -> Unit
) {
    ScreenContent(
        screen = currentScreen
    )

    val practiceRoutesViewModel: DMVPracticeRoutesViewModel = hiltViewModel()

    val viewModel: DrivingRouteTestsViewModel = hiltViewModel()

    // Load data when the state or index changes
    LaunchedEffect(key1 = viewModel, key2 = stateAbbr, key3 = index) {
        // The job is launched in viewModelScope, not the effect's own scope, so a key change or
        // leaving composition does not cancel it; a new key starts another load alongside it.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            LoadRouteEntityListJob(
                viewModel = viewModel,
                stateAbbr = stateAbbr,
                zipCode = index
            ).invoke()
        }
    }
    val routeList = viewModel.routeEntitiesGrouped.collectAsState()

    // first() below would throw on an empty list, so until data arrives the screen shows only
    // ScreenContent.
    if (routeList.value.isEmpty()) return

    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    RouteList(
        routeEntityListGrouped = routeList.value.first().second,
        stateName = nameRoute,
        onSelectRoutes = { onViewRouteNavigate(Screen.DMVRouteSteps(it.id, it.name)) },
        onBringClickListener = { route: DrivingRoute ->
            scope.launch {
                OpenGoogleMapsCoroutine(
                    viewModel = viewModel,
                    route = route,
                    practiceRoutesViewModel = practiceRoutesViewModel,
                    routes = currentScreen,
                    context = context
                )
            }
        },
        onBackClickListener = onBackNavigation
    )
}
