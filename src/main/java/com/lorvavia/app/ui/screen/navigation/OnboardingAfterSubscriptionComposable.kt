/*
 * Binds the after-subscription destination to its screen by passing the fixed
 * Screen.OnboardingAfterSubscription route and a close callback that moves the user on to
 * Screen.Main.
 */
package com.lorvavia.app.ui.screen.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.subscription.showAfterSubscriptionScreen

internal class OnboardingAfterSubscriptionComposable(
    private val navController: NavController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val route = Screen.OnboardingAfterSubscription
        // Because of launchSingleTop, closing while Main is already on top reuses that entry
        // rather than stacking a second Main. remember keeps one callback for each navController
        // across recompositions.
        showAfterSubscriptionScreen(
            route,
            onCloseClick = remember(navController) {
                { navController.navigate(Screen.Main) { launchSingleTop = true } }
            }
        )
    }
}
