/*
 * Derives adsState by negating the paid flow. adsSettings reads that same flow, so isAdsDisabled
 * is the opposite of adsState.
 */
package di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorvavia.app.utils.Constants
import datastore.AdsSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The activity's ads state, from the billing paid flag: ads are on while the user has not paid.
 * adUnitIdFlow holds the interstitial unit to load.
 */
class BaseActivityViewModel(paid: StateFlow<Boolean>) : ViewModel() {

    /**
     * Seeded with !paid.value and started eagerly, so the value is correct before anyone collects:
     * paid true gives false at once.
     */
    val adsState: StateFlow<Boolean> =
        paid.map { !it }.stateIn(viewModelScope, SharingStarted.Eagerly, !paid.value)

    val adsSettings = AdsSettings(paid)

    val adUnitIdFlow = MutableStateFlow(Constants.INTERSTITIAL_UNIT_ID)
}
