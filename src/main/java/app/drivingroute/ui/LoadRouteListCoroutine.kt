/*
 * Loads routes for stateAbbr, with null treated as empty, into routeEntities.
 */
package app.drivingroute.ui

suspend fun LoadRouteListCoroutine(viewModel: DrivingRouteTestsViewModel, stateAbbr: String?) { 
  viewModel.routeEntities.value = 
      viewModel.repository.getRoutesByStateAbbr(stateAbbr.orEmpty())
}
