/*
 * A click handler for the route-steps screen that is itself a no-argument function, so it can be
 * passed wherever a () -> Unit callback is expected. It reads the two State holders only inside
 * invoke, never when it is built.
 */
package app.questionnaire

import android.content.Context
import androidx.compose.runtime.State
import app.analytics2.ClickEvent
import app.di.DMVPracticeRoutesViewModel
import app.drivingroute.model.DrivingRoute
import app.drivingroute.model.RouteStep
import app.drivingroute.ui.DrivingRouteTestsViewModel
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.ui.screen.navigation.openGoogleMaps

/**
 * Starts the shown route in Google Maps from the route and steps loaded at click time; with no steps
 * there is no link, so nothing is tracked or opened.
 */
class RouteStepsSelectAction(
    private val practiceRoutesViewModel: DMVPracticeRoutesViewModel,
    private val screen: Screen.DMVRouteSteps,
    private val context: Context,
    private val routeState: State<DrivingRoute?>,
    private val stepsState: State<List<RouteStep>>,
) : () -> Unit {
    override fun invoke() {
        val navigationUrl = DrivingRouteTestsViewModel.buildNavigationUri(routeState.value, stepsState.value)
        if (navigationUrl.isNotEmpty()) {
            // The click is tracked before Maps is opened, and only when a link was built, so
            // clicks that open nothing leave no event.
            practiceRoutesViewModel.trackEvent(ClickEvent.ClickStartDrivingRoutesTestCard(screen))
            openGoogleMaps(context, navigationUrl)
        }
    }
}
