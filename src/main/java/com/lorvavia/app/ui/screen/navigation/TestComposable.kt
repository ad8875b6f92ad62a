/*
 * Runs a test session. The typed Screen.Test route is read from the back stack entry and its
 * sessionId is handed to TestScreen. On completion, the result screen opens for the same group and
 * index. Exam-group completions also increment a counter in a ToggleSubscriptionViewModel, which
 * is shared across destinations when an activity is found.
 */
package com.lorvavia.app.ui.screen.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.lorvavia.app.utils.findActivity
import app.questionnaire.TestScreen
import app.di.ToggleSubscriptionViewModel
import kotlinx.coroutines.launch

internal class TestComposable(
    private val navController: NavController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Scoped to the hosting activity when there is one, otherwise to the current store owner
        val sessionViewModel: ToggleSubscriptionViewModel =
            LocalContext.current.findActivity()?.let { hiltViewModel<ToggleSubscriptionViewModel>(it) }
                ?: hiltViewModel()
        val route = backStackEntry.toRoute<Screen.Test>()
        run {
            val sessionId: String = route.sessionId
            // The completion lambda is keyed on route, view model and controller, so a different
            // route yields a new callback. Its own sessionId parameter shadows the outer one and
            // is the id sent to the result screen.
            TestScreen(
                route,
                sessionId,
                onSessionComplete = remember(route, sessionViewModel, navController) {
                    { sessionId: String ->
                        if (route.groupType == GroupType.EXAM) {
                            // The increment runs in viewModelScope, not in composition, so
                            // navigating away below does not cancel it. Navigation also does not
                            // wait for it to finish.
                            sessionViewModel.viewModelScope.launch {
                                sessionViewModel.incrementCompletedExamTest()
                            }
                        }
                        // For example, a route with groupType EXAM and indexGroup 2 that completes
                        // session "s1" first increments the counter and then opens
                        // TestResult(EXAM, "s1", 2). Other groups skip the increment and go
                        // straight to the result.
                        navController.navigate(
                            Screen.TestResult(
                                route.groupType,
                                sessionId,
                                route.indexGroup
                            )
                        )
                    }
                },
                onBack = remember(navController) {
                    {
                        // Back pops only this test entry and leaves the exam counter untouched.
                        navController.popBackStack()
                    }
                }
            )
        }
    }
}
