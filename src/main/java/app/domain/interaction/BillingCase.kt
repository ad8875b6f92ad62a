/*
 * Exposes Play Billing product details for onboarding offers as state flows and starts purchase
 * flows for them. In init, each product's state from the repository becomes a StateFlow, starting
 * from null until details arrive. A map flow pairs the main offer (lifetime or second
 * subscription, picked by a flag) with the first subscription. A pair flow links the first
 * subscription to a default product chosen by its billing period. Purchases read the details
 * cached in the repository's data source, and per-product flows turn access state into
 * purchased-product details.
 */
package app.domain.interaction

import android.util.Log
import androidx.activity.ComponentActivity
import app.billing.BillingClientWrapper
import app.billing.BillingV6Repository
import app.billing.CombinedPremiumFlow
import app.billing.CustomProductDefaults
import app.billing.PurchasedProductDetailsFlow
import app.billing.SubscriptionPeriod
import app.billing.getPeriod
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BillingCase(
    val billingRepository: BillingV6Repository
) {

    /**
     * Emits only once both the main offer and the first subscription have non-null details; if
     * both share a product id, mapOf keeps the first subscription's entry.
     */
    val productDetailsMapFlow: Flow<Map<String, ProductDetails>>
    
    /**
     * The pair stays null until the first subscription loads; its second element is the matching
     * default product's details, null until those load.
     */
    val mainAndDiscountProductDetails: StateFlow<Pair<ProductDetails, ProductDetails?>?>
    val secondSubscriptionDetails: StateFlow<ProductDetails?>
    /**
     * Starts false and then follows CombinedPremiumFlow over every product state in the
     * repository's map.
     */
    val allProductDetails: StateFlow<Boolean>
    val lifetimeDetails: StateFlow<ProductDetails?>

    init {
        // Lazily starts collecting on the first subscriber and keeps that collection running in
        // its own IO scope.
        val firstSubscriptionDetails: StateFlow<ProductDetails?> =
            billingRepository.getProductState(RemoteConfigKeys.ProductIdKey.ONBOARDING_V1_FIRST_SUBSCRIPTION_PRODUCT_ID_KEY.productId()).stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.Lazily, null)
        secondSubscriptionDetails =
            billingRepository.getProductState(RemoteConfigKeys.ProductIdKey.ONBOARDING_V1_SECOND_SUBSCRIPTION_PRODUCT_ID_KEY.productId()).stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.Lazily, null)
        lifetimeDetails =
            billingRepository.getProductState(RemoteConfigKeys.ProductIdKey.LIFETIME_PRODUCT_ID_KEY.productId()).stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.Lazily, null)
        
        // Read once here, so the main offer chosen for this instance does not follow later flag
        // changes.
        val isLifetimeEnabledValue: Boolean = RemoteConfigKeys.FeatureFlagKey.LIFETIME_PURCHASE_ENABLED.value
        
        // Maps product id to details for the main offer (lifetime or second subscription) and the first subscription
        productDetailsMapFlow = flowOf(isLifetimeEnabledValue).stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.Lazily, null).filterNotNull().flatMapLatest { isLifetimeEnabled ->
            if (isLifetimeEnabled) {
                lifetimeDetails
            } else {
                secondSubscriptionDetails
            }
        }.filterNotNull().map {
            it.productId to it
        }.combine(firstSubscriptionDetails.filterNotNull().map { it.productId to it }) { main, discount ->
            mapOf(main, discount)
        }

        // flatMapLatest cancels the previous default-product lookup whenever the first
        // subscription's details change; for example, a MONTH period looks up
        // CustomProductDefaults.monthly by its name.
        mainAndDiscountProductDetails = firstSubscriptionDetails.filterNotNull().flatMapLatest { firstSubscriptionDetailsValue ->
            val firstSubscriptionProduct = when (firstSubscriptionDetailsValue.getPeriod()) {
                SubscriptionPeriod.WEEK -> CustomProductDefaults.weekly
                SubscriptionPeriod.MONTH -> CustomProductDefaults.monthly
                SubscriptionPeriod.YEAR -> CustomProductDefaults.yearly
            }
            billingRepository.getProductState(firstSubscriptionProduct.name).map { productDetails ->
                firstSubscriptionDetailsValue to productDetails
            }
        }.stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.Eagerly, null)
        // Built from the map's values as they are at construction time.
        allProductDetails = CombinedPremiumFlow(
            billingRepository.getProductStateMap().values.toList().toTypedArray()
        ).stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.Eagerly, false)
    }

    /**
     * Uses only details already cached in productFlows; if they are absent, it logs an error and
     * no billing flow starts.
     */
    fun launchPurchaseFlow(activity: ComponentActivity, productId: String) {
        val billingClientWrapper: BillingClientWrapper = billingRepository.dataSource
        val productDetails = billingClientWrapper.productFlows[productId]?.value
        if (productDetails != null) {
            val params: List<ProductDetailsParams> = if (productDetails.productType == BillingClient.ProductType.SUBS) {
                // Subscriptions are bought with the token of the first offer listed in their
                // details.
                val offerToken = productDetails.subscriptionOfferDetails!![0].offerToken
                val productDetailsParamsBuilder: ProductDetailsParams.Builder =
                    ProductDetailsParams.newBuilder()
                productDetailsParamsBuilder.setProductDetails(productDetails)
                productDetailsParamsBuilder.setOfferToken(offerToken)
                listOf(productDetailsParamsBuilder.build())
            } else {
                // Products that are not subscriptions are passed without an offer token.
                val productDetailsParamsBuilder: ProductDetailsParams.Builder =
                    ProductDetailsParams.newBuilder()
                productDetailsParamsBuilder.setProductDetails(productDetails)
                listOf(productDetailsParamsBuilder.build())
            }
            val billingParams: BillingFlowParams.Builder = BillingFlowParams.newBuilder()
            billingParams.setProductDetailsParamsList(params)
            val data = billingParams.build()
            // Runs in a coroutine on the main thread, so this method returns before the billing
            // flow is launched.
            GlobalScope.launch(Dispatchers.Main) {
                billingClientWrapper.launchBillingFlow(activity, data)
            }
        } else {
            Log.e(BillingClientWrapper.TAG, "ProductDetails not found for: $productId")
        }
    }

    /**
     * For a known id, each access-state emission restarts PurchasedProductDetailsFlow with that
     * value; an unknown id gives a flow that completes without emitting.
     */
    fun getProductDetailsFlow(productId: String): Flow<ProductDetails?> =
        billingRepository.getProductStateMap()[productId]?.flatMapLatest { hasAccess ->
            flow { PurchasedProductDetailsFlow(billingRepository, productId).run(this, hasAccess) }
        } ?: flow {
        }
}
