package app.onboarding2

import billing.ProductState
import kotlinx.coroutines.flow.FlowCollector
import q0.y1

internal class PurchasedProductCollector(
    private val holder: ToggleViewStateHolder,
    private val productId: String,
) {
    private class StateCollector(
        private val callback: y1<ProductState?>,
    ) : FlowCollector<ProductState> {
        /**
         * Each emission overwrites the held value, so readers see only the latest product state.
         */
        override suspend fun emit(value: ProductState) {
            callback.value = value
        }
    }

    /**
     * Suspends for as long as the product flow keeps emitting.
     */
    suspend fun collect(state: y1<ProductState?>) {
        holder.repository.observeProduct(productId).collect(ForwardingCollector(StateCollector(state)))
    }
}
