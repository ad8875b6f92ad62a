/*
 * Turns the wrapper's purchase stream into PurchaseResult messages and exposes flows for each
 * product's details and owned state. Construction launches a GlobalScope coroutine that collects
 * dataSource.purchases for as long as that stream runs. For each product id in a purchase that
 * matches a known subscription or in-app product name, it emits one PurchaseResult carrying the
 * purchase quantity. Unknown ids are dropped. The two getters read the wrapper's per-product flow
 * maps and fall back to an empty flow for ids with no entry.
 */
package app.billing

import android.util.Log

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class BillingV6Repository(
    val dataSource: BillingClientWrapper
) {

    companion object {
        val TAG = BillingV6Repository::class.simpleName
    }

    /**
     * With no replay or buffer, an emit made while nobody collects messages is lost, and emit
     * suspends until every current subscriber takes the value.
     */
    private val _messages = MutableSharedFlow<PurchaseResult>()
    val messages
        get() = _messages

    init {

        GlobalScope.launch {
            try {
                // The name lists are read again for every purchase, so later changes to the
                // wrapper's product lists are picked up.
                dataSource.purchases.collect { purchase ->

                    val subscriptionProducts = dataSource.subscriptions.map { it.name }
                    val productProducts = dataSource.inAppProducts.map { it.name }

                    // Because of the else-if, an id listed both as a subscription and as an in-app
                    // product still emits only once.
                    purchase.products.forEach { productId ->
                        if (subscriptionProducts.contains(productId)) {
                            _messages.emit(
                                PurchaseResult(
                                    productId,
                                    quantity = purchase.quantity
                                )
                            )
                        } else if (productProducts.contains(productId)) {
                            _messages.emit(
                                PurchaseResult(
                                    productId,
                                    quantity = purchase.quantity
                                )
                            )
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // Collection of purchases stopped
            }

            // Reached both when the purchase stream completes and when any throwable, including
            // cancellation, ends collection.
            Log.d(TAG, "Collection complete")
            Log.d(TAG, "Collection Coroutine Scope Exited")
        }
    }

    fun getProductState(productId: String): Flow<ProductDetails?> {
        // An id with no entry gets a flow that completes without emitting anything.
        return dataSource.productFlows[productId] ?: emptyFlow()
    }

    fun getProductStateMap(): LinkedHashMap<String, Flow<Boolean>> {
        val inAppProducts = dataSource.inAppProducts
        val subscriptions = dataSource.subscriptions
        // Subscriptions come first, so the map lists them before in-app products. If an in-app
        // product shares a subscription's name, its flow replaces the subscription's but keeps the
        // subscription's position in the map.
        val allProducts = subscriptions + inAppProducts

        return allProducts.associateByTo(
            LinkedHashMap<String, Flow<Boolean>>(),
            keySelector = { it.name }, valueTransform = {
                // A product counts as bought only once it is purchased and acknowledged.
                (dataSource.productStates[it.name] ?: emptyFlow()).map { state ->
                    state == BillingClientWrapper.ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED
                }
            }
        )
    }
}
