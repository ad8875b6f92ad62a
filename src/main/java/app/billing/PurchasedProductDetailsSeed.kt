package app.billing

import kotlinx.coroutines.flow.FlowCollector

class PurchasedProductDetailsSeed(private val collector: FlowCollector<ProductDetailsStateHolder?>) {

    /**
     * Emits one null so collectors have a value before any product details.
     */
    suspend fun run() {
        collector.emit(null)
    }
}
