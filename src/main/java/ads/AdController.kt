/*
 * Binds one interstitial manager to an activity. Construction publishes the ads state through
 * AdsConfig and registers the manager on the activity's lifecycle. onDestroy unregisters the
 * manager from the owner's lifecycle and clears the reference, so it reads null afterwards.
 */
package ads

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsListener
import app.interstitial2.InterstitialAdManager
import datastore.AdsSettings
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the activity's interstitial manager while the activity lives. adsState (true while ads
 * are on) decides whether ads load; adsSettings decides whether one may show.
 */
class AdController(
    activity: ComponentActivity,
    adsState: StateFlow<Boolean>,
    adsSettings: AdsSettings,
    analyticsListener: AnalyticsListener?,
) : DefaultLifecycleObserver {

    var interstitialManager: InterstitialAdManager? =
        InterstitialAdManager(activity, adsSettings, analyticsListener)
        private set

    init {
        // This replaces the process-wide flow, so AdsConfig readers follow whichever controller
        // was constructed last.
        AdsConfig.adsEnabled = adsState
        interstitialManager?.let { activity.lifecycle.addObserver(it) }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        interstitialManager?.let { owner.lifecycle.removeObserver(it) }
        interstitialManager = null
    }
}
