package app.interstitial2

import adevents.AdEvent
import androidx.lifecycle.Lifecycle
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsListener
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
import logging.AppLogger

class InterstitialAdListener(
    val manager: InterstitialAdManager,
    val callback: AnalyticsListener?
): LevelPlayInterstitialAdListener {

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        AppLogger.log("onAdLoaded()")
        // Every load outcome clears loading, so a later dismissal may start a fresh load.
        manager.loadingFlow.j(null, false)

        // This block only logs and never triggers a show.
        if (manager.activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            AppLogger.tag("BaseInterstitialManager")
            AppLogger.log("onAdLoaded() canShow = false pageIsResumed = ${manager.pageIsResumed}")
        }
    }

    override fun onAdLoadFailed(error: LevelPlayAdError) {
        AppLogger.log("onAdLoadFailed() error = $error")
        manager.loadingFlow.j(null, false)
    }

    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
        AppLogger.log("onAdDisplayed()")
        // Display ends the pending-show state, which allows startLoad to fetch the next ad.
        manager.shownFlow.j(null, false)
        // Analytics is optional; with no callback the shown event is simply skipped.
        if (callback != null) {
            val event = AdEvent.Events.interstitialShown
            callback.logEvent(AnalyticsEvent(AnalyticsEvent.Type.ACTION, event.category.toString(), event.action, event.label))
        }

        // lastShownAdId is updated only while the activity is at least CREATED.
        if (manager.activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            manager.lastShownAdId = manager.adId
        }
    }

    override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
        super.onAdDisplayFailed(error, adInfo)
        AppLogger.log("onInterstitialAdShowFailed() error = $error")
    }

    override fun onAdClicked(adInfo: LevelPlayAdInfo) {
        super.onAdClicked(adInfo)
        AppLogger.log("onAdClicked()")
    }

    override fun onAdClosed(adInfo: LevelPlayAdInfo) {
        super.onAdClosed(adInfo)
        AppLogger.log("onAdClosed()")
    }
}
