package app.drivingroute.ui

/** Loads the route entities list for a state abbr and zip from the repository. */
class LoadRouteEntityListJob(
    private val viewModel: DrivingRouteTestsViewModel,
    private val stateAbbr: String,
    private val zipCode: Int
) {
    suspend operator fun invoke() {
        val list = viewModel.repository.getRoutesByStateAbbrAndZip(stateAbbr, zipCode)
        // Replaces the whole list. An equal list emits nothing, since StateFlow skips equal
        // values.
        viewModel.routeEntities.value = list
    }
}
