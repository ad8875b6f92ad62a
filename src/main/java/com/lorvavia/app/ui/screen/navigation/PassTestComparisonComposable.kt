/*
 * Hosts the pass-test comparison screen on the fixed Screen.PassTestComparison route. That screen
 * picks its own next destination, which is pushed onto the back stack unchanged.
 */
package com.lorvavia.app.ui.screen.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.onboarding4.PassTestComparisonScreen

internal class PassTestComparisonComposable(
    private val navController: NavController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val route = Screen.PassTestComparison
        // No target is fixed here. Whichever Screen the comparison screen passes is navigated to
        // with default options, so this entry stays below it and back returns here.
        PassTestComparisonScreen(
            route,
            onNavigateNext = remember(navController) {
                { screen: Screen ->
                    navController.navigate(screen)
                }
            }
        )
    }
}
