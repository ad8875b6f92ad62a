package com.lorvavia.app.ui.screen.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.drivingroute.ui.DMVPracticeRoutesScreen

fun NavGraphBuilder.drivingLocationRoutesComposable(navController: NavHostController) {
  composable<Screen.DMVPracticeRoutes> { backStackEntry ->
    val route = backStackEntry.toRoute<Screen.DMVPracticeRoutes>()
    // Name, state and zip are read from the same decoded route that is also passed whole as
    // currentScreen.
    DMVPracticeRoutesScreen(
      currentScreen = route,
      nameRoute = route.nameRoute,
      stateAbbr = route.stateAbbr,
      index = route.zip,
      onViewRouteNavigate = { navController.navigate(it) },
      onBackNavigation = { navController.popBackStack() },
    )
  }
}
