/*
 * Shows the toggle warning screen's content and adds a NavigateNextScreen hook. That hook's
 * callback moves forward to Screen.OnboardingToggleSubscription, the toggle selection step.
 */
package com.lorvavia.app.ui.screen.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.onboarding2.NavigateNextScreen
import app.ui.components.ScreenContent

internal class OnboardingToggleWarningComposable(
    private val navController: NavController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val route = Screen.OnboardingToggleWarning
        // NavigateNextScreen is called after the content with its own callback, and the route is
        // not passed to it, so the forward target is fixed here.
        ScreenContent(route)
        NavigateNextScreen(
            onNavigateNext = remember(navController) {
                {
                    // This is a plain navigate without launchSingleTop, so each call pushes a new
                    // OnboardingToggleSubscription entry and back returns to this warning.
                    navController.navigate(
                        Screen.OnboardingToggleSubscription
                    )
                }
            }
        )
    }
}
