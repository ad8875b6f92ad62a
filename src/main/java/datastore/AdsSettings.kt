/*
 * Reads the paid flag's current value on every call, without suspending.
 */
package datastore

import kotlinx.coroutines.flow.StateFlow

/**
 * The user's ads setting: ads are disabled while the paid flag is true.
 */
class AdsSettings(private val paid: StateFlow<Boolean>) {
    fun isAdsDisabled(): Boolean = paid.value
}
