/*
 * Forwards each product id it receives, together with the captured SubscriptionViewModel, to
 * context.launchPurchase. It keeps no state of its own.
 */
package app.subscription

import android.content.Context
import app.di.SubscriptionViewModel

internal class ProductPurchaseHandler(
    private val context: Context,
    private val billingClient: SubscriptionViewModel,
) :
    Function1<String, Unit> {

    override fun invoke(productId: String) {
        context.launchPurchase(billingClient, productId)
    }
}
