package com.lorvavia.app.ui.screen.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.settings.LanguageSettingsHost

fun NavGraphBuilder.languageSettingsComposable(navController: NavHostController) {
  composable<Screen.LanguageSettings> {
    // onBackToTestResult pops a single entry, returning to whichever screen opened language
    // settings.
    LanguageSettingsHost.LanguageSettingsScreen(
      route = Screen.LanguageSettings,
      onBackToTestResult = { navController.popBackStack() }
    )
  }
}
