/*
 * Hosts the subscription screen on the fixed Screen.Subscription route. Closing it returns to
 * whatever destination opened it.
 */
package com.lorvavia.app.ui.screen.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.subscription.SubscriptionScreen

internal class SubscriptionComposable(
    private val navController: NavController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val route = Screen.Subscription
        SubscriptionScreen(
            route,
            onCloseClick = remember(navController) {
                {
                    // Popping rather than navigating sends the user back to the previous entry
                    // with its saved state and leaves no Subscription entry on the stack.
                    navController.popBackStack()
                }
            }
        )
    }
}
