/*
 * Registers the main destination, where forward taps push the chosen topic screen and back
 * finishes the host activity instead of popping the stack.
 */
package com.lorvavia.app.ui.screen.navigation

import android.app.Activity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import screen.main.MainScreen

fun NavGraphBuilder.mainComposable(navController: NavHostController, activityContext: Activity) {
  composable<Screen.Main> {
    MainScreen(
      route = Screen.Main,
      onNavigateToNextTopicSelection = { navController.navigate(it) },
      onBackPressed = { activityContext.finish() }
    )
  }
}
