/*
 * Renders the group questionnaires screen for the sign question group. The typed route is read
 * back from the back stack entry and the group is fixed to GroupType.SIGN. The screen then either
 * pushes a Screen it chooses or pops back.
 */
package com.lorvavia.app.ui.screen.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.questionnaire.GroupQuestionnairesScreen

internal class SignQuestionsComposable(
    private val navController: NavController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Unlike the fixed object routes in sibling destinations, Screen.SignQuestions is rebuilt
        // from this entry's saved arguments, so its fields are whatever the navigating caller
        // supplied.
        val route = backStackEntry.toRoute<Screen.SignQuestions>()
        // The group type is not read from the route, so this destination always shows the SIGN
        // group whatever arguments arrive.
        val groupType = GroupType.SIGN
        GroupQuestionnairesScreen(
            route,
            groupType,
            onNavigateTo = remember(navController) {
                { screen: Screen ->
                    navController.navigate(screen)
                }
            },
            onBackNavigation = remember(navController) {
                {
                    navController.popBackStack()
                }
            }
        )
    }
}
