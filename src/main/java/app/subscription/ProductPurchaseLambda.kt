package app.subscription

import android.content.Context

import com.lorvavia.app.utils.findActivity
import androidx.lifecycle.ViewModel
import app.di.SubscriptionViewModel
import app.onboarding2.OnboardingToggleSubscriptionViewModel

/**
 * With kind 0, billingClient must be a SubscriptionViewModel. With any other value it must be an
 * OnboardingToggleSubscriptionViewModel, and a wrong type fails the cast.
 */
class ProductPurchaseLambda(
    private val context: Context,
    private val billingClient: ViewModel,
    private val kind: Int,
) :
    Function1<String, Unit> {

    override fun invoke(productId: String) {
        when (kind) {
            0 -> {
                context.launchPurchase(billingClient as SubscriptionViewModel, productId)
                return
            }
            else -> {
                var activity = context.findActivity()
                // If the context yields no Activity, no purchase flow is started and the tap has
                // no effect.
                if (activity != null) {
                    (billingClient as OnboardingToggleSubscriptionViewModel).config.launchPurchaseFlow(activity, productId)
                    return
                }
                return
            }
        }
    }
}
