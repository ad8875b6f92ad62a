/*
 * Logs the subscription-success analytics and reports success when the subscribed flag is set and
 * a purchased product is present. It reads the two Compose states directly and keeps no record of
 * earlier calls. Called again while both are still set, it logs and reports again.
 */
package app.onboarding2

import app.analytics2.UiEvent
import app.di.DMVPracticeRoutesViewModel
import billing.ProductState
import billing.SubscriptionState
import com.lorvavia.app.ui.screen.navigation.Screen
import androidx.compose.runtime.State

internal fun ToggleSubscriptionSuccessEffect(
    collector: DMVPracticeRoutesViewModel,
    subscription: Screen.OnboardingToggleSubscription,
    onSubscribed: (Boolean) -> Unit,
    subscribed: State<Boolean>,
    purchasedProduct: State<ProductState?>,
) {
    // Nothing is logged unless the subscription flag is set and a product state is present, so
    // onSubscribed is only ever called with true.
    if (subscribed.value && purchasedProduct.value != null) {
        collector.trackEvent(UiEvent.SubscriptionSuccess(subscription))
        collector.trackEvent(UiEvent.OnbAnySubscriptionOrPurchaseSuccess(subscription))
        // The subscription-only event needs a SubscriptionState, while the two events above fire
        // for any product state.
        if (purchasedProduct.value is SubscriptionState) {
            collector.trackEvent(UiEvent.OnbAnySubscriptionSuccess(subscription))
        }
        // This is called after the events are logged, so they are sent before the caller reacts.
        onSubscribed(true)
    }
}
