package app.subscription

import app.analytics2.UiEvent
import com.lorvavia.app.ui.screen.navigation.Screen
import core.AnalyticsService

import q0.q1_2

internal class OnboardingAfterSubscriptionContinuation(
    private val analyticsService: AnalyticsService,
    private val subscription: Screen.OnboardingAfterSubscription,
    private val onContinue: () -> Unit,
    private val readyState: q1_2<Boolean>,
) : suspend (ji.f0_2) -> Unit {

    override suspend fun invoke(scope: ji.f0_2) {
        // Until readyState is true, nothing is logged and onContinue is not called.
        if (!readyState.value) {
            return
        }
        // All three success events are logged in this order before onContinue runs.
        analyticsService.logEvent(UiEvent.OnbAnySubscriptionOrPurchaseSuccess(subscription))
        analyticsService.logEvent(UiEvent.OnbAnySubscriptionSuccess(subscription))
        analyticsService.logEvent(UiEvent.SubscriptionSuccess(subscription))
        onContinue.invoke()
        return
    }
}
