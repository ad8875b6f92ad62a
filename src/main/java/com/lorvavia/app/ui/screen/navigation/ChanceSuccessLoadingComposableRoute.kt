/*
 * Adds the loading step of the chance-of-success flow, which pushes onto the back stack the
 * destination the loading screen reports.
 */
package com.lorvavia.app.ui.screen.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.onboarding4.ChanceLoadingScreen

fun NavGraphBuilder.chanceSuccessLoadingComposable(navController: NavHostController) {
  composable<Screen.ChanceSuccessLoading> {
    ChanceLoadingScreen.LoadingScreen(
      currentScreen = Screen.ChanceSuccessLoading,
      onNavigateNext = { navController.navigate(it) },
    )
  }
}
