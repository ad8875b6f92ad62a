/*
 * Turns remote-config product IDs and flags into state flows of onboarding subscription products
 * for the paywall. Each billing repository lookup is shared on viewModelScope on the IO dispatcher
 * and starts as null. Null values are filtered out before products become models. A boolean
 * toggle, seeded from a remote flag, chooses between the first subscription and the no-free-trial
 * subscription for both the shown discount and the purchase pair. The preview product is the
 * second subscription, or the lifetime product when lifetime purchase is enabled.
 */
package app.onboarding2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingV6Repository
import app.billing.CustomProductDefaults
import app.billing.SubscriptionPeriod
import app.billing.getPeriod
import app.domain.interaction.BillingCase
import app.domain.interaction.RemoteConfigKeys
import app.subscription.toProductModel
import app.subscription.toSubscriptionModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus

@OptIn(ExperimentalCoroutinesApi::class)
class OnboardingToggleSubscriptionViewModel(
    val config: BillingCase,
    val billingRepository: BillingV6Repository
) : ViewModel() {
    /**
     * Writing a new value here makes discountProductState and purchasedProductState switch
     * products through flatMapLatest.
     */
    @JvmField
    val defaultToggleState = MutableStateFlow(RemoteConfigKeys.FeatureFlagKey.ONBOARDING_TOGGLE_DEFAULT_ACTIVE.value)
    val toggleFlow = defaultToggleState.asStateFlow();

    //TARGETS
    val firstSubscriptionProductId = RemoteConfigKeys.ProductIdKey.ONBOARDING_V1_FIRST_SUBSCRIPTION_PRODUCT_ID_KEY.productId()
    val secondSubscriptionProductId = RemoteConfigKeys.ProductIdKey.ONBOARDING_V1_SECOND_SUBSCRIPTION_PRODUCT_ID_KEY.productId()
    val lifetimeProductId = RemoteConfigKeys.ProductIdKey.LIFETIME_PRODUCT_ID_KEY.productId()

    val lifetimeEnabled = RemoteConfigKeys.FeatureFlagKey.LIFETIME_PURCHASE_ENABLED.value
    /**
     * Shared lazily, so the lifetime product is only requested once something collects this flow,
     * directly or through mainProductState.
     */
    val lifetimeProductState = billingRepository.getProductState(lifetimeProductId).stateIn(this.viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)

    val firstSubscriptionState = billingRepository.getProductState(firstSubscriptionProductId)
        .stateIn(this.viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
    private val noFreeTrialSubscriptionState = billingRepository.getProductState(
        RemoteConfigKeys.ProductIdKey.ONBOARDING_V1_NO_FREE_TRIAL_SUBSCRIPTION_PRODUCT_ID_KEY.productId())
        .stateIn(this.viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)

    //PREVIEW PRODUCT CONFIG
    //second subscription product, or the lifetime product when that is enabled
    val mainProductState = secondSubscriptionProductId.let {
        // Every emission of the second subscription, including the initial null, is swapped for
        // the lifetime flow when lifetimeEnabled is true. That flag is read once at construction,
        // so a later remote change does not apply here.
        billingRepository.getProductState(it).stateIn(this.viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
            .flatMapLatest {
                // if lifetime product is enabled, push that as preview
                if(lifetimeEnabled) lifetimeProductState else flowOf(it)
            }
    }.filterNotNull()
        .map { it.toProductModel() }.stateIn(this.viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)

    //KEY PRODUCT SETTINGS
    //toggle based on default toggle state
    val discountProductState = defaultToggleState.flatMapLatest {
        // True selects the first subscription and false the no-free-trial one. Both states are
        // also used by purchasedProductState, so each product is looked up only once.
        if(it)
            firstSubscriptionState
        else
            noFreeTrialSubscriptionState
    }.filterNotNull()
        .map { it.toProductModel() }.stateIn(this.viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)

    //REAL SUBSCRIPTION
    //toggled product paired with the custom product default of the same period
    val purchasedProductState = defaultToggleState.flatMapLatest {
        // This state starts eagerly, unlike the others, so its product lookups begin at
        // construction even with no collector.
        if(it)
            firstSubscriptionState
        else
            noFreeTrialSubscriptionState
    }.filterNotNull()
        .flatMapLatest { product ->
            when(product.getPeriod()) {
                SubscriptionPeriod.WEEK -> CustomProductDefaults.weekly
                SubscriptionPeriod.MONTH -> CustomProductDefaults.monthly
                SubscriptionPeriod.YEAR -> CustomProductDefaults.yearly
            }.let {
                billingRepository.getProductState(it.name)
            }
                .map { product to it }
        }.filterNotNull()
        .map {
            // The second model stays null until the default product loads, so the toggled product
            // can be used on its own before then.
            it.first.toSubscriptionModel() to it.second?.toSubscriptionModel()
        }.stateIn(this.viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, null)

    /**
     * Exposes the billing case's full product details unchanged, next to the derived states.
     */
    val configFlag = config.allProductDetails
}
