/*
 * Registers the basic-questions destination, which decodes its typed route from the back-stack
 * entry and opens the questionnaire screen for the BASIC group.
 */
package com.lorvavia.app.ui.screen.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.questionnaire.GroupQuestionnairesScreen

fun NavGraphBuilder.basicQuestionsComposable(navController: NavHostController) {
  composable<Screen.BasicQuestions> { backStackEntry ->
    val route = backStackEntry.toRoute<Screen.BasicQuestions>()
    // The decoded route is passed whole, so any arguments it carries reach the screen as they are.
    GroupQuestionnairesScreen(
      currentScreen = route,
      groupType = GroupType.BASIC,
      onNavigateTo = { navController.navigate(it) },
      onBackNavigation = { navController.popBackStack() },
    )
  }
}
