/*
 * Receives LevelPlay interstitial callbacks and writes their outcome back into the
 * InterstitialAdManager it was built with. Load results clear loadingFlow, display results clear
 * shownFlow, and a closed ad calls the manager's onAdDismissed, which may start the next load. A
 * display also sends an analytics event when a callback is given, and it records the shown ad id
 * while the activity is at least CREATED.
 */
package app.interstitial2

import adevents.AdEvent
import androidx.lifecycle.Lifecycle
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsListener
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
import timber.log.Timber

class InterstitialAdListener(
    val manager: InterstitialAdManager,
    val callback: AnalyticsListener?
): LevelPlayInterstitialAdListener {

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        Timber.d("onAdLoaded()")
        // Cleared here and in onAdLoadFailed, which are the two ways a load begun by startLoad can
        // end.
        manager.loadingFlow.value = false

        // isAtLeast(CREATED) is true for CREATED, STARTED and RESUMED, and false once the activity
        // is DESTROYED.
        if (manager.activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            Timber.tag("BaseInterstitialManager")
            Timber.d("onAdLoaded() canShow = false pageIsResumed = ${manager.isVisible}")
        }
    }

    override fun onAdLoadFailed(error: LevelPlayAdError) {
        Timber.d("onAdLoadFailed() error = $error")
        manager.loadingFlow.value = false
    }

    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
        Timber.d("onAdDisplayed()")
        manager.shownFlow.value = false
        if (callback != null) {
            val event = AdEvent.Events.interstitialShown
            // Category, action and label come from the interstitialShown event, and the set passed
            // last is empty.
            callback.onEvent(AnalyticsEvent(AnalyticsEvent.EventType.ACTION, event.category.toString(), mapOf("action" to event.action, "label" to event.label), emptySet()))
        }

        if (manager.activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            manager.lastShownAdId = manager.adId
        }
    }

    override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
        super.onAdDisplayFailed(error, adInfo)
        Timber.d("onInterstitialAdShowFailed() error = $error")
        // The show is over, so startLoad may load the next ad.
        manager.shownFlow.value = false
    }

    override fun onAdClicked(adInfo: LevelPlayAdInfo) {
        super.onAdClicked(adInfo)
        Timber.d("onAdClicked()")
    }

    override fun onAdClosed(adInfo: LevelPlayAdInfo) {
        super.onAdClosed(adInfo)
        Timber.d("onAdClosed()")
        manager.onAdDismissed()
    }
}
