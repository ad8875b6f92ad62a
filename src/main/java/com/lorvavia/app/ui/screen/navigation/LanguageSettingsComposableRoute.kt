package com.lorvavia.app.ui.screen.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.settings.LanguageSettingsScreen

fun NavGraphBuilder.languageSettingsComposable(navController: NavHostController) {
  composable<Screen.LanguageSettings> {
    // onBackNavigation pops a single entry, returning to whichever screen opened language
    // settings.
    LanguageSettingsScreen(
      currentScreen = Screen.LanguageSettings,
      onBackNavigation = { navController.popBackStack() }
    )
  }
}
