/*
 * Adds the age step of the chance-of-success flow, handing whatever destination the screen picks
 * to the nav controller.
 */
package com.lorvavia.app.ui.screen.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.onboarding4.ChanceSuccessScreens

fun NavGraphBuilder.chanceSuccessAgeComposable(navController: NavHostController) {
  composable<Screen.ChanceSuccessAge> {
    // The route object is passed directly, since nothing is decoded from the entry.
    ChanceSuccessScreens.showChanceSuccessAge(
      currentScreen = Screen.ChanceSuccessAge,
      onNavigateNext = { navController.navigate(it) }
    )
  }
}
