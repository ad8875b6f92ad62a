/*
 * Hosts the onboarding toggle selection card under the fixed Screen.OnboardingToggleSubscription
 * route. Its close flag goes through the same navigateAfterOnboardingSubscription helper as the
 * onboarding subscription screen, so both paths route the same flag the same way.
 */
package com.lorvavia.app.ui.screen.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.onboarding2.OnboardingToggleSelectionCard

internal class OnboardingToggleSubscriptionComposable(
    private val navController: NavController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val route = Screen.OnboardingToggleSubscription
        // Only the subscribed flag from the card reaches the navigation helper. The route is not
        // consulted when choosing the next screen.
        OnboardingToggleSelectionCard(
            route,
            onCloseClick = remember(navController) {
                { subscribed: Boolean ->
                    navController.navigateAfterOnboardingSubscription(subscribed)
                }
            }
        )
    }
}
