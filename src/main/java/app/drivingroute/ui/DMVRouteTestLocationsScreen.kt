/*
 * Shows one state's test locations: it starts the route load, collects the grouped routes and
 * opens a location's practice routes on click.
 */
package app.drivingroute.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.ui.components.ScreenContent
import com.lorvavia.app.ui.screen.navigation.Screen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun DMVRouteTestLocationsScreen(
    currentScreen: Screen.DMVRouteTestLocations,
    stateAbbr: String,
    onItemClick: (Any) -> Unit,
    onBackNavigation: () -> Unit
    ) {
    ScreenContent(currentScreen)
    val viewModel: DrivingRouteTestsViewModel = hiltViewModel()
    // Keyed on the view model, so the load starts once per instance rather than on each
    // recomposition, and a new stateAbbr alone does not restart it; it runs on IO in
    // viewModelScope, so leaving the screen does not cancel it.
    LaunchedEffect(viewModel) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            LoadRouteListCoroutine(viewModel, stateAbbr)
        }
    }
    // Each grouped entry is a pair whose second value is the route list for one location.
    val routeListGrouped by viewModel.routeEntitiesGrouped.collectAsState()
    // A location's card leads to its routes: the place they start from, the state and the zip they share.
    return LocationsListWithBar(routeListGrouped.map { it.second }, { routes ->
        val route = routes.first()
        onItemClick(Screen.DMVPracticeRoutes(route.start.name, route.stateAbbr, route.groupNumber))
    }, onBackNavigation)
}
