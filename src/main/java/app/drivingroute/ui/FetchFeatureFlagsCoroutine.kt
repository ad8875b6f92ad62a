/*
 * Copies the route-map feature flag's value into showRouteMap, without suspending.
 */
package app.drivingroute.ui

import app.domain.interaction.RemoteConfigKeys

fun FetchFeatureFlagsCoroutine(viewModel: DrivingRouteTestsViewModel) { 
  viewModel.showRouteMap.value = RemoteConfigKeys.FeatureFlagKey.DRIVING_TEST_ROUTE_ENABLED.value
}
