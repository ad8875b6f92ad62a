/*
 * Sends one null value to the collector it was built with.
 */
package app.billing

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.FlowCollector

class PurchasedProductDetailsSeed(private val collector: FlowCollector<ProductDetails?>) {

    suspend fun run() {
        collector.emit(null)
    }
}
