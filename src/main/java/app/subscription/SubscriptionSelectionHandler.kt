/*
 * Click handler for a product choice: it logs an analytics event by the product's billing type,
 * then passes the id on.
 */
package app.subscription

import androidx.compose.runtime.State
import app.analytics2.ClickEvent
import app.di.DMVPracticeRoutesViewModel
import billing.OneTimePurchaseState
import billing.ProductState
import billing.SubscriptionState
import com.lorvavia.app.ui.screen.navigation.Screen

internal class SubscriptionSelectionHandler(
    private val routesViewModel: DMVPracticeRoutesViewModel,
    private val screen: Screen.OnboardingSubscription,
    private val onSelected: (String) -> Unit,
    private val billingProviderState: State<Map<String, ProductState?>>
) : (String) -> Unit {
    override operator fun invoke(productId: String) {
        val currentState = billingProviderState.value
        // The map is read at click time, so the newest states are used. Absent ids and ids mapped
        // to null both give null, which reaches the branch that logs nothing.
        val resolvedState = productId.let { currentState.getOrDefault(it, null) }
        when (resolvedState) {
            is OneTimePurchaseState -> {
                routesViewModel.trackEvent(ClickEvent.ClickLifetime(screen))
            }

            is SubscriptionState -> {
                routesViewModel.trackEvent(ClickEvent.ClickFirstSubs(screen))
            }

            else -> {
            }
        }
        // This runs for every id, whether or not an event was logged.
        onSelected(productId)
    }
}
