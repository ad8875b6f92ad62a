package app.drivingroute.ui

import androidx.compose.runtime.Composable
import app.drivingroute.model.DrivingRoute

/** List item that shows the route name. */
class RouteNameItem(
    private val route: DrivingRoute,
) {
    @Composable
    fun Content() {
        val header = route.start
        // Only the header's name and description are shown, read-only.
        RouteNameHeaderReadOnly(header.name, header.address)
    }
}
