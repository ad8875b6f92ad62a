/*
 * Turns the billing repository's product-detail flows into state flows of product and subscription
 * models for the UI, and hands refresh off to RefreshPurchasesLambda.
 */
package app.di

import androidx.lifecycle.ViewModel
import app.domain.interaction.BillingCase
import app.subscription.toProductModel
import app.subscription.toSubscriptionModel
import billing.ProductState
import billing.SubscriptionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class SubscriptionViewModel(internal val repository: BillingCase): ViewModel() {

    /**
     * Collection starts at construction in its own IO scope rather than viewModelScope, and the
     * value is an empty map until the repository emits; each key keeps its detail, mapped to a
     * model.
     */
    internal val products: StateFlow<Map<String, ProductState>> =
        repository.productDetailsMapFlow.map { details -> details.mapValues { it.value.toProductModel() } }.stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.Eagerly, emptyMap())

    /**
     * Null pairs from the repository are dropped, so the value is null only until the first real
     * pair; a missing discount detail maps to a null second element.
     */
    internal val productPairStates: StateFlow<Pair<SubscriptionState?, SubscriptionState?>?> =
        repository.mainAndDiscountProductDetails.filterNotNull().map { (main, discount) -> Pair(main.toSubscriptionModel(), discount?.toSubscriptionModel()) }.stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.Eagerly, null)

    /**
     * Exposed exactly as the repository gives it, with no conversion, unlike the two flows above.
     */
    internal val settings = repository.allProductDetails

    /**
     * Asks the store again for the user's purchases; the paid flag follows what it reports.
     */
    internal suspend fun refresh() = RefreshPurchasesLambda(this)()
}
