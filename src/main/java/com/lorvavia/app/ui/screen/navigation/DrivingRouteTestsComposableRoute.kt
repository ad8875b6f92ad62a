package com.lorvavia.app.ui.screen.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.drivingroute.ui.DMVRouteTestLocationsScreen

fun NavGraphBuilder.drivingRouteTestsComposable(navController: NavHostController) {
  composable<Screen.DMVRouteTestLocations> { backStackEntry ->
    val route = backStackEntry.toRoute<Screen.DMVRouteTestLocations>()
    // Only stateAbbr is pulled out of the decoded route; the whole route still reaches the screen
    // as navArgs.
    DMVRouteTestLocationsScreen(
      navArgs = route,
      state = route.stateAbbr,
      onNavigateToNextTopicSelection = { navController.navigate(it) },
      onNavigateBack = { navController.popBackStack() },
    )
  }
}
