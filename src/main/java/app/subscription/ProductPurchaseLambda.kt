package app.subscription

import android.content.Context

import com.lorvavia.app.utils.findActivity
import core.PurchaseViewModel
import store.StoreViewModel

/**
 * With kind 0, billingClient must be a PurchaseViewModel. With any other value it must be a
 * StoreViewModel, and a wrong type fails the cast.
 */
class ProductPurchaseLambda(
    private val context: Context,
    private val billingClient: androidx.lifecycle.q0_2,
    private val kind: Int,
) :
    Function1<String, Unit> {

    override fun invoke(productId: String) {
        when (kind) {
            0 -> {
                launchPurchase(context, billingClient as PurchaseViewModel, productId)
                return
            }
            else -> {
                var activity = context.findActivity()
                // If the context yields no Activity, no purchase flow is started and the tap has
                // no effect.
                if (activity != null) {
                    (billingClient as StoreViewModel).billingManager.launchPurchaseFlow(activity, productId)
                    return
                }
                return
            }
        }
    }
}
