package app.drivingroute.ui

/**
 * Writes the repository's answer for stateAbbr, which may be null, into hasRoutes.
 */
suspend fun CheckHasRoutesCoroutine(viewModel: DrivingRouteTestsViewModel, stateAbbr: String?) { 
  viewModel.hasRoutes.value = 
      viewModel.repository.hasRoutesForState(stateAbbr.orEmpty())
}
