package com.lorvavia.app.ui.screen.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.onboarding4.ChanceSuccessYourResultScreen

fun NavGraphBuilder.chanceSuccessYourResultComposable(navController: NavHostController) {
  composable<Screen.ChanceSuccessYourResult> {
    // Start goes on to the paywall branch. onBackClick pops back to ChanceSuccessAge and keeps it
    // on the stack; if it is absent, nothing is popped.
    ChanceSuccessYourResultScreen(
      currentScreen = Screen.ChanceSuccessYourResult,
      onNavigateNext = { isSubscribed -> manageNavigationOfOnbSubscription(isSubscribed) { navController.navigate(it) } },
      onBackClick = { navController.popBackStack(Screen.ChanceSuccessAge, false) }
    )
  }
}
