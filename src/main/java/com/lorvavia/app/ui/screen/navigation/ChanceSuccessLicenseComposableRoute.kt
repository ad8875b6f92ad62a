/*
 * Adds the license step of the chance-of-success flow, pushing the destination chosen by the
 * screen so that this entry stays on the stack.
 */
package com.lorvavia.app.ui.screen.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.onboarding4.ChanceSuccessScreens

fun NavGraphBuilder.chanceSuccessLicenseComposable(navController: NavHostController) {
  composable<Screen.ChanceSuccessLicense> {
    ChanceSuccessScreens.showChanceSuccessLicense(
      currentScreen = Screen.ChanceSuccessLicense,
      onNavigateNext = { navController.navigate(it) }
    )
  }
}
