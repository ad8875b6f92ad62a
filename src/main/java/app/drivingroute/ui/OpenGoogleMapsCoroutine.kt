/*
 * Starts navigation for a practice route. It reads the route's steps from the repository and logs
 * a click event before handing the link to openGoogleMaps.
 */
package app.drivingroute.ui

import android.content.Context
import app.analytics2.ClickEvent
import app.di.DMVPracticeRoutesViewModel
import app.drivingroute.model.DrivingRoute
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.ui.screen.navigation.openGoogleMaps

// Builds the navigation link from the route's steps and opens it in Google Maps
suspend fun OpenGoogleMapsCoroutine(
    viewModel: DrivingRouteTestsViewModel,
    route: DrivingRoute,
    practiceRoutesViewModel: DMVPracticeRoutesViewModel,
    routes: Screen.DMVPracticeRoutes,
    context: Context
) {

    val steps = viewModel.repository.getRouteSteps(route.id)
    val navigationUrl = DrivingRouteTestsViewModel.buildNavigationUri(route, steps)

    // An empty link skips both the analytics event and the map launch, so the click then does
    // nothing.
    if (navigationUrl.isNotEmpty()) {
        practiceRoutesViewModel.trackEvent(ClickEvent.ClickStartDrivingRoutesTestCard(routes))

        openGoogleMaps(
            context,
            navigationUrl
        )
    }
}
