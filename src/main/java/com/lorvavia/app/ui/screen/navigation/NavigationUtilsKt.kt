/*
 * Registers each typed Screen destination on a NavGraphBuilder and decides where onboarding and
 * finished tests lead next. Each extension binds one route to a screen composable and passes the
 * shared NavHostController, so the screen's callbacks can navigate or pop the back stack. Remote
 * config values steer the branches: after the onboarding subscription page, in the choice of
 * paywall, and in whether a finished practice test opens the next group directly. The test result
 * destination reads its route arguments, gets its view models, and starts new sessions in a
 * coroutine before it replaces the finished Test entry.
 */
package com.lorvavia.app.ui.screen.navigation

import android.app.Activity
import androidx.navigation.NavController
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.lorvavia.app.QuestionnairesViewModel
import com.lorvavia.app.utils.findActivity
import app.di.SubscriptionViewModel
import app.questionnaire.TestResultScreen
import app.questionnaire.TestReviewScreen
import kotlinx.coroutines.launch
import screen.main.MainScreen
import app.domain.interaction.RemoteConfigKeys
import app.drivingroute.ui.DMVRouteStepsScreen
import app.onboarding.LanguageSelectorScreen
import app.onboarding.StateSelectionScreen
import app.onboarding.VehicleSelectorScreen
import app.onboarding4.ChanceSuccessContent
import app.onboarding4.ChanceSuccessScreens
import com.lorvavia.app.preview.PreviewScreen
import app.settings.StateSettingsScreen
import app.settings.VehicleSettingsScreen

internal fun NavGraphBuilder.subscriptionComposable(navController: NavHostController) {
    composable<Screen.Subscription> {
        // The factory's result is called as the content itself, with the AnimatedContentScope
        // receiver and the NavBackStackEntry that composable supplies. Every other
        // XxxComposable(navController) destination here repeats this pattern.
        SubscriptionComposable(navController)(this, it)
    }
}

internal fun NavGraphBuilder.onboardingSubscriptionComposable(navController: NavHostController) {
    composable<Screen.OnboardingSubscription> {
        OnboardingSubscriptionComposable(navController)(this, it)
    }
}

internal fun NavGraphBuilder.onboardingAfterSubscriptionComposable(navController: NavHostController) {
    composable<Screen.OnboardingAfterSubscription> {
        OnboardingAfterSubscriptionComposable(navController)(this, it)
    }
}

internal fun NavController.navigateAfterOnboardingSubscription(isSubscribed: Boolean) {
    // Two cases skip the after-subscription page and go to Main: a page type of 0L, or a
    // subscribed user. launchSingleTop stops a second Main from being stacked when Main is already
    // on top.
    if (RemoteConfigKeys.OnboardingPageTypeKey.ONBOARDING_AFTER_SUBSCRIPTION_PAGE_TYPE.value != 0L && !isSubscribed) {
        navigate(Screen.OnboardingAfterSubscription)
    } else {
        navigate(Screen.Main) { launchSingleTop = true }
    }
}

/**
 * This only picks a target and hands it to the caller. Subscription is checked first, so
 * subscribers reach Main whatever the flags say. Example: not subscribed, toggle onboarding on,
 * preview page off gives OnboardingToggleSubscription.
 */
internal fun manageNavigationOfOnbSubscription(isSubscribed: Boolean, onNavigateNext: (Screen) -> Unit) {
    when {
        isSubscribed -> onNavigateNext(Screen.Main)
        RemoteConfigKeys.FeatureFlagKey.ONBOARDING_WITH_TOGGLE_ENABLED.value -> {
            if (RemoteConfigKeys.FeatureFlagKey.ONBOARDING_TOGGLE_PREVIEW_PAGE_ENABLED.value) onNavigateNext(Screen.OnboardingToggleWarning)
            else onNavigateNext(Screen.OnboardingToggleSubscription)
        }
        else -> {
            onNavigateNext(Screen.OnboardingSubscription)
        }
    }
}

internal fun NavGraphBuilder.onboardingToggleWarningComposable(navController: NavHostController) {
    composable<Screen.OnboardingToggleWarning> {
        OnboardingToggleWarningComposable(navController)(this, it)
    }
}

internal fun NavGraphBuilder.languageSelectorComposable(navController: NavHostController) {
    composable<Screen.LanguageSelector> {
        // Whatever screen the selector reports is pushed as is, so the next onboarding step is
        // chosen inside LanguageSelectorScreen.
        LanguageSelectorScreen(Screen.LanguageSelector) { screen ->
            navController.navigate(screen)
        }
    }
}

internal fun NavGraphBuilder.stateSelectorComposable(navController: NavHostController) {
    composable<Screen.StateSelector> {
        // The callback's argument is ignored, and state selection always continues to
        // LanguageSelector.
        StateSelectionScreen(Screen.StateSelector) { 
            navController.navigate(Screen.LanguageSelector) 
        }
    }
}

internal fun NavGraphBuilder.onboardingToggleSubscriptionComposable(navController: NavHostController) {
    composable<Screen.OnboardingToggleSubscription> {
        OnboardingToggleSubscriptionComposable(navController)(this, it)
    }
}

internal fun NavGraphBuilder.signQuestionsComposable(navController: NavHostController) {
    composable<Screen.SignQuestions> {
        SignQuestionsComposable(navController)(this, it)
    }
}

internal fun NavGraphBuilder.chanceSuccessHandbookComposable(navController: NavHostController) {
    composable<Screen.ChanceSuccessHandbook> {
        ChanceSuccessScreens.showChanceSuccessHandbook(Screen.ChanceSuccessHandbook) { screen ->
            navController.navigate(screen)
        }
    }
}

internal fun NavGraphBuilder.passTestComparisonComposable(navController: NavHostController) {
    composable<Screen.PassTestComparison> {
        PassTestComparisonComposable(navController)(this, it)
    }
}

internal fun NavGraphBuilder.chanceSuccessPreviewComposable(navController: NavHostController) {
    composable<Screen.ChanceSuccessPreview> {
        ChanceSuccessContent(Screen.ChanceSuccessPreview) { screen ->
            navController.navigate(screen)
        }
    }
}

internal fun NavGraphBuilder.previewComposable(navController: NavHostController) {
    composable<Screen.Preview> {
        PreviewScreen(Screen.Preview) { screen ->
            navController.navigate(screen)
        }
    }
}

internal fun NavGraphBuilder.mainComposable(activityContext: Activity, navController: NavHostController) {
    composable<Screen.Main> {
        // Main needs the Activity as well as the controller, because its exit callback finishes
        // that activity instead of popping the back stack.
        MainScreen(Screen.Main, { navController.navigate(it) }, { activityContext.finish() })
    }
}

internal fun NavGraphBuilder.testComposable(navController: NavHostController) {
    composable<Screen.Test> {
        TestComposable(navController)(this, it)
    }
}

internal fun NavGraphBuilder.testReviewComposable(navController: NavHostController) {
    composable<Screen.TestReview> { backStackEntry ->
        val testReview = backStackEntry.toRoute<Screen.TestReview>()
        // The session id goes in twice: inside the route object and as its own argument. Leaving
        // the review pops only this entry, which returns to the result screen.
        TestReviewScreen(testReview, testReview.sessionUuid) { navController.popBackStack() }
    }
}

internal fun NavGraphBuilder.testResultComposable(navController: NavHostController) {
    composable<Screen.TestResult> { backStackEntry ->
        val testResult = backStackEntry.toRoute<Screen.TestResult>()
        // When findActivity finds an activity, the view model is scoped to it and shared across
        // destinations. Otherwise hiltViewModel falls back to the current back stack entry.
        val questionnairesViewModel: QuestionnairesViewModel =
            LocalContext.current.findActivity()?.let { hiltViewModel<QuestionnairesViewModel>(it) } ?: hiltViewModel()
        // Because the value is read through the delegate, each callback below sees the
        // subscription state from when it runs, not from when it was created.
        val isSubscribed by hiltViewModel<SubscriptionViewModel>().settings.collectAsState()
        // startSession and the load calls suspend, so the clicks launch them here. The scope is
        // cancelled when this destination leaves composition.
        val scope = rememberCoroutineScope()
        TestResultScreen(
            testResult,
            testResult.sessionUuid,
            testResult.groupType,
            onNavigateTo = {
                scope.launch {
                    // A new exam, or the next practice group, takes the place of the finished test.
                    if (testResult.groupType == GroupType.EXAM) {
                        val sessionId = questionnairesViewModel.startSession(questionnairesViewModel.getQuestionsForExam().questionList)
                        // Popping up to Screen.Test inclusively removes the finished test and this
                        // result entry above it. Back from the new exam therefore skips both.
                        navController.navigate(Screen.Test(GroupType.EXAM, sessionId, 0)) { popUpTo<Screen.Test> { inclusive = true } }
                    } else {
                        handleNextStandardTestNavigation(testResult, questionnairesViewModel, navController, isSubscribed)
                    }
                }
            },
            onReviewClick = { navController.navigate(Screen.TestReview(testResult.sessionUuid)) },
            onRestartClick = {
                scope.launch {
                    // The same questions again in a new session, in place of the finished test.
                    val questions = questionnairesViewModel.loadQuestionList(testResult.sessionUuid).map { it.second }
                    // loadQuestionList yields pairs, and only their second parts go to the new
                    // session. Passing the same groupType and indexGroup reopens the test as the
                    // same group.
                    val sessionId = questionnairesViewModel.startSession(questions)
                    navController.navigate(Screen.Test(testResult.groupType, sessionId, testResult.indexGroup)) {
                        popUpTo<Screen.Test> { inclusive = true }
                    }
                }
            },
            // Close and back leave the finished test too, returning to where it was started.
            onCloseClick = { navController.popBackStack<Screen.Test>(inclusive = true) },
            onBackClick = { navController.popBackStack<Screen.Test>(inclusive = true) },
            onSubscribeClick = { navController.navigate(Screen.Subscription) }
        )
    }
}

/**
 * This handles every non-exam result. When the flag is off, there is no unstarted group, or a
 * basic group is locked, it lands on the group list. Otherwise it starts the next group as a
 * replacement Test.
 */
private suspend fun handleNextStandardTestNavigation(
    testResult: Screen.TestResult,
    questionnairesViewModel: QuestionnairesViewModel,
    navController: NavHostController,
    isSubscribed: Boolean
) {
    val groupType = testResult.groupType

    if (!RemoteConfigKeys.FeatureFlagKey.START_NEW_TEST_AFTER_RESULT.value) {
        // Any group type other than BASIC leads to SignQuestions. These pushes keep the finished
        // Test and its result on the back stack.
        val screen = if (testResult.groupType == GroupType.BASIC) Screen.BasicQuestions else Screen.SignQuestions
        navController.navigate(screen)
        return
    }

    // The next test is the first group that has not been started yet
    val groups = questionnairesViewModel.loadGroupQuestions(groupType)
    // Only an exact 0.0f counts as not started. Example: progress [1.0, 0.4, 0.0, 0.0] gives index
    // 2, and -1 means every group has been started.
    val questionIndex = groups.indexOfFirst { it.progress == 0.0f }

    if (questionIndex == -1) {
        val screen = if (testResult.groupType == GroupType.BASIC) Screen.BasicQuestions else Screen.SignQuestions
        navController.navigate(screen)
        return
    }

    val questionsAndProgress = groups[questionIndex]

    // Only basic groups go through isCardAvailable, with the subscription state, the group count
    // and the chosen index. Sign groups skip this check. A locked card shows the list instead of
    // opening a test.
    if (testResult.groupType == GroupType.BASIC && !questionnairesViewModel.isCardAvailable(isSubscribed, groups.size, questionIndex)) {
        navController.navigate(Screen.BasicQuestions)
        return
    }

    // The session is created only after every check has passed, so an early return never leaves
    // behind a session that no screen uses.
    val sessionId = questionnairesViewModel.startSession(questionsAndProgress.questionList)
    navController.navigate(
        Screen.Test(
            groupType = testResult.groupType,
            sessionId = sessionId,
            indexGroup = questionIndex,
        )
    ) {
        // As with the exam and restart paths, the finished Test and its result are removed so the
        // new test takes their place.
        popUpTo<Screen.Test> { inclusive = true }
    }
}

internal fun NavGraphBuilder.drivingStepsComposable(navController: NavHostController) {
    composable<Screen.DMVRouteSteps> { backStackEntry ->
        val args = backStackEntry.toRoute<Screen.DMVRouteSteps>()
        // The decoded route object is passed in together with its routeId and nameRoute fields.
        // The close callback pops just this entry.
        DMVRouteStepsScreen(
            args,
            args.routeId,
            args.nameRoute
        ) { navController.popBackStack() }
    }
}

internal fun NavGraphBuilder.settingsComposable(navController: NavHostController) {
    composable<Screen.Settings> {
        SettingsComposable(navController)(this, it)
    }
}

internal fun NavGraphBuilder.stateSettingsComposable(navController: NavHostController) {
    composable<Screen.StateSettings> {
        // The screen reports only that it is done. Its changes are not passed back through
        // navigation.
        StateSettingsScreen(Screen.StateSettings) { navController.popBackStack() }
    }
}

internal fun NavGraphBuilder.vehicleSettingsComposable(navController: NavHostController) {
    composable<Screen.VehicleSettings> {
        // Leaving vehicle settings pops the back stack, as state settings does.
        VehicleSettingsScreen(Screen.VehicleSettings) { navController.popBackStack() }
    }
}

internal fun NavGraphBuilder.vehicleSelectorComposable(navController: NavHostController) {
    composable<Screen.VehicleSelector> {
        // The next destination comes from VehicleSelectorScreen and is pushed unchanged, as with
        // the language selector.
        VehicleSelectorScreen(Screen.VehicleSelector) { screen ->
            navController.navigate(screen)
        }
    }
}
