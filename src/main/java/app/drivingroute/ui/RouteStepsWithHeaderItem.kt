package app.drivingroute.ui

import androidx.compose.runtime.Composable
import app.drivingroute.model.DrivingRoute
import app.drivingroute.model.RouteStep

/** List item that shows a header plus the steps list. */
class RouteStepsWithHeaderItem(
    private val route: DrivingRoute,
    private val steps: List<RouteStep>,
) {
    @Composable
    fun Content() {
        // Header and steps come fixed from the constructor; nothing is reloaded here.
        StepsListWithHeader(route, steps)
    }
}
