package app.drivingroute.ui

/**
 * Writes the repository's answer for stateAbbr, which may be null, into isLoading.
 */
suspend fun CheckHasRoutesCoroutine(viewModel: DrivingRouteTestsViewModel, stateAbbr: String?) { 
  viewModel.isLoading.value = 
      viewModel.repository.hasRoutesForState(stateAbbr.orEmpty())
}
