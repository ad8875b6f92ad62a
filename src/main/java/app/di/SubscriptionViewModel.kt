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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import mi.o0_2

internal class SubscriptionViewModel(internal val repository: BillingCase): ViewModel() {

    /**
     * Eager sharing starts collection when the view model is built; readers get an empty map until
     * the first details arrive.
     */
    internal val purchaseStates: StateFlow<Map<String, ProductState>> =
        repository.mainAndDiscountProductDetails.map { details -> details.mapValues { it.value.toProductModel() } }.stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.Eagerly, emptyMap())

    /**
     * Null until the first pair is emitted; main and discount are converted separately.
     */
    internal val productPairStates: StateFlow<Pair<SubscriptionState?, SubscriptionState?>?> =
        o0_2(repository.subscriptionPeriodDetails).map { (main, discount) -> Pair(main.toSubscriptionModel(), discount.toSubscriptionModel()) }.stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.Eagerly, null)

    internal val settings = repository.allProductDetails
}
