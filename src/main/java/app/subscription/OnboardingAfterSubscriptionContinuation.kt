/*
 * Acts only once readyState holds true. It then records three subscription success events for the
 * given onboarding screen and calls onContinue. A call made while readyState is false returns
 * without logging or continuing.
 */
package app.subscription

import app.analytics2.UiEvent
import com.lorvavia.app.ui.screen.navigation.Screen
import app.di.DMVPracticeRoutesViewModel
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class OnboardingAfterSubscriptionContinuation(
    private val analyticsService: DMVPracticeRoutesViewModel,
    private val subscription: Screen.OnboardingAfterSubscription,
    private val onContinue: () -> Unit,
    private val readyState: State<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!readyState.value) {
            return
        }
        // All three events are issued in this order before onContinue runs.
        analyticsService.trackEvent(UiEvent.OnbAnySubscriptionOrPurchaseSuccess(subscription))
        analyticsService.trackEvent(UiEvent.OnbAnySubscriptionSuccess(subscription))
        analyticsService.trackEvent(UiEvent.SubscriptionSuccess(subscription))
        onContinue.invoke()
        return
    }
}
