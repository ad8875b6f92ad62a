/*
 * A process-wide holder of the ads flag, fixed at true until a controller replaces it.
 */
package ads

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether ads may load at all. AdController points it at the activity's ads state.
 */
object AdsConfig {
    var adsEnabled: StateFlow<Boolean> = MutableStateFlow(true)
}
