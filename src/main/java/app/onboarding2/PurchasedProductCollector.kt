/*
 * Streams the billing state of one product into a produce-state scope. The repository flow for
 * productId is collected through a PurchasedProductMapper that wraps StateCollector. Whatever
 * reaches StateCollector, including null, becomes the scope's current value.
 */
package app.onboarding2

import billing.ProductState
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.ProduceStateScope

internal class PurchasedProductCollector(
    private val holder: OnboardingToggleSubscriptionViewModel,
    private val productId: String,
) {
    private class StateCollector(
        private val callback: ProduceStateScope<ProductState?>,
    ) : FlowCollector<ProductState?> {
        override suspend fun emit(value: ProductState?) {
            callback.value = value
        }
    }

    suspend fun collect(state: ProduceStateScope<ProductState?>) {
        holder.billingRepository.getProductState(productId).collect(PurchasedProductMapper(StateCollector(state)))
    }
}
