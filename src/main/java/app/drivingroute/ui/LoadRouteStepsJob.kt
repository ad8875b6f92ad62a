package app.drivingroute.ui

/** Loads the route steps for a route id from the repository. */
class LoadRouteStepsJob(
    private val viewModel: DrivingRouteTestsViewModel,
    private val routeId: Long
) {
    suspend operator fun invoke() {
        val steps = viewModel.repository.getRouteSteps(routeId)
        // Overwrites the steps of any earlier route; nothing is merged.
        viewModel.routeSteps.value = steps
    }
}
