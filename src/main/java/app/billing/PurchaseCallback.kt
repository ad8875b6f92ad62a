/*
 * Single-method callback receiving a product id, a Purchase and ProductDetails; callers can pass a
 * lambda.
 */
package app.billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails

fun interface PurchaseCallback {
    fun onPurchaseResult(
        productId: String,
        purchase: Purchase,
        listener: ProductDetails,
    )
}
