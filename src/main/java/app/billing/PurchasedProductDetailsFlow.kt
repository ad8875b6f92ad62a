/*
 * Sends a product's details from the repository to a collector when access is granted, and
 * otherwise sends a single null.
 */
package app.billing

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class PurchasedProductDetailsFlow(private val repository: BillingV6Repository, private val productId: String) {

    suspend fun run(
        collector: FlowCollector<ProductDetails?>,
        hasAccess: Boolean
    ) {
        // emitAll suspends until the chosen flow completes, which a long-lived source may never
        // do.
        collector.emitAll(
            if (hasAccess) {
                repository
                    .getProductState(productId)
            } else {
                flow {
                    emit(null)
                }
            }
        )
    }
}
