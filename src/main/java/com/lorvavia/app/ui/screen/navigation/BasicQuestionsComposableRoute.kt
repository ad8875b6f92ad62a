package com.lorvavia.app.ui.screen.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.questionnaire.GroupQuestionnairesScreen

fun NavGraphBuilder.basicQuestionsComposable(navController: NavHostController) {
  composable<Screen.BasicQuestions> { backStackEntry ->
    val route = backStackEntry.toRoute<Screen.BasicQuestions>()
    GroupQuestionnairesScreen(
      navArgs = route,
      groupType = GroupType.BASIC,
      onNavigateToNextTopicSelection = { navController.navigate(it) },
      onNavigateBack = { navController.popBackStack() },
    )
  }
}
