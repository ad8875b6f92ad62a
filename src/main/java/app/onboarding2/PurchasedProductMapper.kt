package app.onboarding2

import app.subscription.toProductModel
import billing.ProductState
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted product, when present, to its model and passes it downstream
internal class PurchasedProductMapper<in T>(
    private val flow: FlowCollector<ProductState?>
): FlowCollector<T> {
    /**
     * Every value must be ProductDetails or null, or the cast throws. Null passes downstream as
     * null.
     */
    override suspend fun emit(value: T) {
        flow.emit((value as ProductDetails?)?.toProductModel())
    }
}
