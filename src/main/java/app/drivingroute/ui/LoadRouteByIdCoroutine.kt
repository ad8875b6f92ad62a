/*
 * Stores the repository's route for routeId in selectedRoute.
 */
package app.drivingroute.ui

suspend fun LoadRouteByIdCoroutine(viewModel: DrivingRouteTestsViewModel, routeId: Long) { 
  viewModel.selectedRoute.value = 
      viewModel.repository.getRouteById(routeId)
}
