/*
 * Callable that starts the billing purchase flow for a product id on the activity behind the given
 * context, and does nothing when no activity is found.
 */
package app.subscription

import android.content.Context
import app.di.SubscriptionViewModel
import com.lorvavia.app.utils.findActivity

internal class ProductPurchaseHandler2(
    private val context: Context,
    private val billingViewModel: SubscriptionViewModel
) : (String) -> Unit {
    override operator fun invoke(productId: String) {
        val activity = context.findActivity()
        if (activity != null) {
            billingViewModel.repository.launchPurchaseFlow(activity, productId)
        }
    }
}
