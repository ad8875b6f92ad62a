/*
 * Hosts the onboarding subscription screen under the fixed Screen.OnboardingSubscription route.
 * When the screen closes, it reports whether the user subscribed, and
 * navigateAfterOnboardingSubscription chooses the next destination from that flag.
 */
package com.lorvavia.app.ui.screen.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.subscription.OnboardingSubscriptionScreen

internal class OnboardingSubscriptionComposable(
    private val navController: NavController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val route = Screen.OnboardingSubscription
        // The callback is remembered against navController, so each recomposition hands the screen
        // the same lambda instance until the controller changes.
        OnboardingSubscriptionScreen(
            route,
            onCloseClick = remember(navController) {
                { subscribed: Boolean ->
                    navController.navigateAfterOnboardingSubscription(subscribed)
                }
            }
        )
    }
}
