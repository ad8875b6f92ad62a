/*
 * Builds the app's root Compose UI: one remembered navigation controller drives both the
 * destination graph and the NavHost that shows it. The controller's back-stack flow is collected
 * into state, and a derived current-screen value keys an effect that may request an interstitial
 * ad after each navigation. The graph registers every destination against the same controller,
 * starting at the given start screen, and is hosted inside a full-screen Scaffold.
 */
package com.lorvavia.app

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.di.BackStackLambda
import app.di.NoEnterTransition
import app.di.NoPopEnterTransition
import app.di.NoExitTransition
import com.lorvavia.app.ui.screen.navigation.*

@Composable
fun MainActivityContent(
    mainActivity: MainActivity,
    startScreen: Screen
) {
    // Remembered so recompositions reuse one controller; the graph below and the NavHost must
    // share this same instance.
    val navController: NavHostController = rememberNavController()

    // Holds null until the controller emits its first back-stack entry.
    val currentBackStack = navController.currentBackStackEntryFlow
        .collectAsState(initial = null)

    // derivedStateOf means readers are invalidated only when the derived value changes, not on
    // every back-stack emission.
    val currentScreen by remember { derivedStateOf(BackStackLambda(currentBackStack, 0)) }

    val isReady by mainActivity.settingsViewModel.settings.collectAsState()

    // Restarts whenever currentScreen changes, so an ad is requested only when the collected
    // settings value is false; if adController or interstitialManager is null, nothing happens.
    LaunchedEffect(currentScreen) {
        if (!isReady) {
            mainActivity.adController?.interstitialManager?.showAd()
        }
    }

    // Keyed only on navController, so the graph is built once per controller; a later change to
    // startScreen does not rebuild it.
    val navGraph = remember(navController) {
        NavGraphBuilder(navController.navigatorProvider, startScreen, null, emptyMap()).apply {

            previewComposable(navController)

            vehicleSelectorComposable(navController)
            stateSelectorComposable(navController)
            languageSelectorComposable(navController)

            passTestComparisonComposable(navController)
            chanceSuccessPreviewComposable(navController)
            chanceSuccessHandbookComposable(navController)
            chanceSuccessLicenseComposable(navController)
            chanceSuccessAgeComposable(navController)
            chanceSuccessLoadingComposable(navController)
            chanceSuccessYourResultComposable(navController)

            // The only registration that also receives the activity.
            mainComposable(mainActivity, navController)
            settingsComposable(navController)

            stateSettingsComposable(navController)
            vehicleSettingsComposable(navController)
            languageSettingsComposable(navController)
            basicQuestionsComposable(navController)
            signQuestionsComposable(navController)
            testComposable(navController)
            testResultComposable(navController)
            testReviewComposable(navController)
            subscriptionComposable(navController)

            onboardingToggleWarningComposable(navController)
            onboardingToggleSubscriptionComposable(navController)
            onboardingSubscriptionComposable(navController)
            onboardingAfterSubscriptionComposable(navController)

            drivingRouteTestsComposable(navController)
            drivingLocationRoutesComposable(navController)
            drivingStepsComposable(navController)

        }.build()
    }

    // The NavHost uses the prebuilt graph, and the exit transition is reused for pop-exit.
    Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->
        NavHost(
            navController = navController,
            graph = navGraph,
            enterTransition = NoEnterTransition(),
            exitTransition = NoExitTransition(),
            popEnterTransition = NoPopEnterTransition(),
            popExitTransition = NoExitTransition(),
        )
    }
}
