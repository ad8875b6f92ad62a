/*
 * Writes one Purchase's state into the wrapper's state flow for every product the purchase covers.
 * A purchase that is bought and acknowledged maps to the acknowledged state. Pending and
 * unspecified purchases map to their matching states, and any other value is only logged.
 */
package app.billing

import android.util.Log

import com.android.billingclient.api.Purchase

internal class ProductStateUpdateJob(
    private val purchase: Purchase,
    private val dataSource: BillingClientWrapper
) {
    fun run() {
        // The elvis log runs only when the product has no state flow. The let block always returns
        // a non-null value, so it never triggers the log.
        purchase.products.forEach { product ->
            dataSource.productStates[product]?.let { state ->
                when (getPurchaseState(purchase)) {
                    Purchase.PurchaseState.PURCHASED -> {
                        // A purchase that is bought but not yet acknowledged is reported
                        // separately, so BillingV6Repository does not yet count it as owned.
                        if (isAcknowledged(purchase)) {
                            state.tryEmit(BillingClientWrapper.ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED)
                        } else {
                            state.tryEmit(BillingClientWrapper.ProductState.PRODUCT_STATE_PURCHASED)
                        }
                    }

                    Purchase.PurchaseState.PENDING -> {
                        state.tryEmit(BillingClientWrapper.ProductState.PRODUCT_STATE_PENDING)
                    }

                    // An unspecified purchase state resets the product to unpurchased.
                    Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                        state.tryEmit(BillingClientWrapper.ProductState.PRODUCT_STATE_UNPURCHASED)
                    }

                    else -> {
                        Log.e(
                            BillingClientWrapper.TAG,
                            "Purchase in unknown state: ${getPurchaseState(purchase)}"
                        )
                    }
                }
            } ?: Log.e(
                BillingClientWrapper.TAG,
                "Unknown Product $product. Check to make sure " +
                        "Product matches Products in the Play developer console."
            )
        }
    }

    private fun getPurchaseState(purchase: Purchase) = purchase.purchaseState

    private fun isAcknowledged(purchase: Purchase) = purchase.isAcknowledged
}
