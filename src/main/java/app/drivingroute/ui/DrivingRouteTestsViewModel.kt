package app.drivingroute.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.drivingroute.model.DrivingRoute
import app.drivingroute.model.RouteStep
import app.routes.data.RouteRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel for the driving route tests: routes grouped by [DrivingRoute.groupNumber],
 * the selected route and its steps.
 */
@HiltViewModel
class DrivingRouteTestsViewModel @Inject constructor(
    val repository: RouteRepository,
) : ViewModel() {

    /**
     * The grouped flow below stays active 5 s after its last subscriber leaves, so brief UI
     * restarts reuse it.
     */
    val routeEntities: MutableStateFlow<List<DrivingRoute>> = MutableStateFlow(emptyList())

    /** Routes grouped by [DrivingRoute.groupNumber] as (key, routes) pairs. */
    val routeEntitiesGrouped: StateFlow<List<Pair<Int, List<DrivingRoute>>>> =
        StepGroupFlow(routeEntities).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000L),
            emptyList()
        )

    /** Selected driving route. */
    val selectedRoute: MutableStateFlow<DrivingRoute?> = MutableStateFlow(null)
    val selectedRouteState: StateFlow<DrivingRoute?> = selectedRoute.asStateFlow()

    /** Steps of the selected route. */
    val routeSteps: MutableStateFlow<List<RouteStep>> = MutableStateFlow(emptyList())
    val routeStepsState: StateFlow<List<RouteStep>> = routeSteps.asStateFlow()

    /** Whether the selected state has driving routes. */
    val hasRoutes: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val hasRoutesState: StateFlow<Boolean> = hasRoutes.asStateFlow()

    /** Whether the route map is shown. */
    val showRouteMap: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showRouteMapState: StateFlow<Boolean> = showRouteMap.asStateFlow()

    init {
        // Runs once per ViewModel and is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            FetchFeatureFlagsCoroutine(this@DrivingRouteTestsViewModel)
        }
    }

    /** Groups the incoming route list by [DrivingRoute.groupNumber] into (key, routes) pairs. */
    class StepGroupFlow(
        private val upstream: MutableStateFlow<List<DrivingRoute>>,
    ) : Flow<List<Pair<Int, List<DrivingRoute>>>> {
        override suspend fun collect(collector: FlowCollector<List<Pair<Int, List<DrivingRoute>>>>) {
            upstream.collect(StepGroupCollector(collector))
        }

        class StepGroupCollector(
            private val collector: FlowCollector<List<Pair<Int, List<DrivingRoute>>>>,
        ) : FlowCollector<List<DrivingRoute>> {
            override suspend fun emit(value: List<DrivingRoute>) {
                // groupBy keeps first-seen key order and route order within each group, e.g.
                // groups [2,1,2] for a,b,c give [(2,[a,c]),(1,[b])]. An empty list gives an empty
                // result.
                val grouped = value.groupBy { it.groupNumber }.toList()
                collector.emit(grouped)
            }
        }

    }

    companion object {
        /**
         * Builds a Google Maps navigation URI to the last step, with the route's start location (if set)
         * and then every step before the last as waypoints. Returns "" if [stepList] is empty.
         */
        fun buildNavigationUri(currentPosition: DrivingRoute?, stepList: List<RouteStep>): String {
            // Without steps there is no destination, so no URI is built.
            if (stepList.isEmpty()) return ""
            val destination = stepList.last().location
            val destinationVal = "${destination.latitude},${destination.longitude}"
            val startCoord = currentPosition?.start?.startLocation
            val middleSteps = stepList.dropLast(1)
            val waypointsList = ArrayList<String>()
            // The start location, when set, goes first so it comes before the step waypoints.
            if (startCoord != null) {
                waypointsList.add("${startCoord.latitude},${startCoord.longitude}")
            }
            for (step in middleSteps) {
                waypointsList.add("${step.location.latitude},${step.location.longitude}")
            }
            // E.g. start 1.0,2.0 and steps 3.0,4.0 then 5.0,6.0 give "1.0,2.0|3.0,4.0".
            val waypoints = waypointsList.joinToString("|")
            val builder = StringBuilder("google.navigation:q=$destinationVal")
            // The waypoints parameter is left out entirely when there are none.
            if (waypoints.isNotEmpty()) {
                builder.append("&waypoints=$waypoints")
            }
            // mode=d asks Google Maps for driving directions.
            return builder.append("&mode=d").toString()
        }
    }
}
