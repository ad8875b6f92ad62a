// Stand-in for the billing library's purchase callback: logs each purchase result it is given.
package com.lorvavia.app.billing.products

import app.billing.PurchaseCallback
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import timber.log.Timber

class PurchaseCallbackImpl : PurchaseCallback {
    override fun onPurchaseResult(productId: String, purchase: Purchase, listener: ProductDetails) {
        Timber.d("Purchase result: %s, quantity %d, %s", productId, purchase.quantity, listener.productType)
    }
}
