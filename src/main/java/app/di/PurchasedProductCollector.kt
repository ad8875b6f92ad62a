/*
 * Adapts a collector of product models so it can receive raw billing product details.
 */
package app.di

import app.subscription.toProductModel
import billing.ProductState
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.FlowCollector

internal class PurchasedProductCollector(val downstream: FlowCollector<ProductState?>) : FlowCollector<ProductDetails?> {
    /**
     * A null detail stays null downstream; any other detail is converted to a product model before
     * forwarding.
     */
    override suspend fun emit(value: ProductDetails?) = downstream.emit(value?.toProductModel())
}
