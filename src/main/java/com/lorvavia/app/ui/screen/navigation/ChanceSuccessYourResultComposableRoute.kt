package com.lorvavia.app.ui.screen.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.onboarding4.ChanceSuccessYourResultScreen

fun NavGraphBuilder.chanceSuccessYourResultComposable(navController: NavHostController) {
  composable<Screen.ChanceSuccessYourResult> {
    // onBackToTestResult pops back to ChanceSuccessAge and keeps it on the stack; if it is absent,
    // nothing is popped.
    ChanceSuccessYourResultScreen(
      route = Screen.ChanceSuccessYourResult,
      onNavigateToNextScreen = { navController.navigate(it) },
      onBackToTestResult = { navController.popBackStack(Screen.ChanceSuccessAge, false) }
    )
  }
}
