// Stand-in for the billing library's BillingClientWrapper (the store's side of Play Billing): no store here, so nothing is bought and no product details come.
package app.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.lorvavia.app.billing.BillingOptions
import com.lorvavia.app.billing.module.BillingCallbacks
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

class BillingClientWrapper(
    application: Application,
    primaryProducts: Array<CustomProduct>,
    secondaryProducts: Array<CustomProduct>,
    extraProducts: Array<CustomProduct>,
    billingOptions: BillingOptions,
    billingCallbacks: BillingCallbacks,
    private val purchaseCallback: PurchaseCallback,
) : DefaultLifecycleObserver {

    enum class ProductState {
        PRODUCT_STATE_UNPURCHASED,
        PRODUCT_STATE_PENDING,
        PRODUCT_STATE_PURCHASED,
        PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED,
    }

    private val products = (primaryProducts + secondaryProducts + extraProducts).toList()

    val subscriptions: List<CustomProduct> = products.filter { it.productType == PurchaseType.SUBSCRIPTION_PURCHASE }

    val inAppProducts: List<CustomProduct> = products.filter { it.productType != PurchaseType.SUBSCRIPTION_PURCHASE }

    val productStates: Map<String, MutableStateFlow<ProductState>> =
        products.associate { it.name to MutableStateFlow(ProductState.PRODUCT_STATE_UNPURCHASED) }

    // The store gives no product details, so every product's details stay null.
    val productFlows: Map<String, StateFlow<ProductDetails?>> =
        products.associate { it.name to MutableStateFlow<ProductDetails?>(null) }

    private val newPurchases = MutableSharedFlow<Purchase>(extraBufferCapacity = 16)
    val purchases: SharedFlow<Purchase> = newPurchases

    // The purchases the store holds for this user: none until a test marks one.
    private val ownedPurchases = CopyOnWriteArrayList<Purchase>()

    /**
     * The activity and params are ignored. Play Billing's own launchBillingFlow would open the
     * purchase sheet for params and report the result through its purchases listener.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        Timber.tag(TAG).d("No store: the billing flow starts no purchase")
    }

    suspend fun refreshPurchases() {
        ownedPurchases.forEach { ProductStateUpdateJob(it, this).run() }
    }

    override fun onResume(owner: LifecycleOwner) {
        owner.lifecycleScope.launch { refreshPurchases() }
    }

    /** For tests only: the store reports [productId] bought, as after a completed purchase. */
    fun markPurchased(productId: String) {
        val json = JSONObject()
            .put("productIds", JSONArray().put(productId))
            .put("purchaseState", 0)
            .put("acknowledged", true)
            .put("quantity", 1)
        val purchase = Purchase(json.toString(), "")
        ownedPurchases.add(purchase)
        onPurchasesUpdated(listOf(purchase))
    }

    private fun onPurchasesUpdated(purchases: List<Purchase>) {
        purchases.forEach { purchase ->
            ProductStateUpdateJob(purchase, this).run()
            // No productFlows value is ever set in this stub, so purchaseCallback.onPurchaseResult
            // is never reached and markPurchased reports no purchase result through it.
            purchase.products.forEach { productId ->
                productFlows[productId]?.value?.let { purchaseCallback.onPurchaseResult(productId, purchase, it) }
            }
            newPurchases.tryEmit(purchase)
        }
    }

    companion object {
        const val TAG = "BillingClientWrapper"

        @Volatile
        var instance: BillingClientWrapper? = null
    }
}
