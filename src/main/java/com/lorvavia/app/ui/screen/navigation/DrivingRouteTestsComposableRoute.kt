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
    // as currentScreen.
    DMVRouteTestLocationsScreen(
      currentScreen = route,
      stateAbbr = route.stateAbbr,
      onItemClick = { navController.navigate(it) },
      onBackNavigation = { navController.popBackStack() },
    )
  }
}
