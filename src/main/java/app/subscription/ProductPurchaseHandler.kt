package app.subscription

import android.content.Context
import core.PurchaseViewModel

/**
 * Forwards the chosen product id to launchPurchase with the captured context and view model.
 */
class ProductPurchaseHandler(
    private val context: Context,
    private val billingClient: PurchaseViewModel,
) :
    Function1<String, Unit> {

    override fun invoke(productId: String) {
        launchPurchase(context, billingClient, productId)
    }
}
