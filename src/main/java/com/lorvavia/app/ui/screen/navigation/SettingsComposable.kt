/*
 * Wires the settings screen to the navigation graph. Forward moves go to any Screen the settings
 * screen names, and back removes the top back stack entry.
 */
package com.lorvavia.app.ui.screen.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.settings.SettingsScreen

internal class SettingsComposable(
    private val navController: NavController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val route = Screen.Settings
        // Both callbacks are remembered for each navController, so recomposition keeps the same
        // lambda instances.
        SettingsScreen(
            route,
            onNavigateTo = remember(navController) {
                { screen: Screen ->
                    navController.navigate(screen)
                }
            },
            onBackNavigation = remember(navController) {
                {
                    // Pops just one entry, normally settings itself. The returned Boolean, which
                    // is false when nothing was popped, is ignored.
                    navController.popBackStack()
                }
            }
        )
    }
}
