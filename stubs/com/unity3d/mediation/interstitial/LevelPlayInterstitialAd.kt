// Stand-in for LevelPlay's interstitial ad (com.unity3d.ads-mediation:mediation-sdk LevelPlayInterstitialAd): no network and no ad UI; load, show and close are reported to the listener on the main thread.
package com.unity3d.mediation.interstitial

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import timber.log.Timber

class LevelPlayInterstitialAd(val adUnitId: String) {

    private val handler = Handler(Looper.getMainLooper())
    private var listener: LevelPlayInterstitialAdListener? = null
    private var loadedAd: LevelPlayAdInfo? = null

    fun setListener(listener: LevelPlayInterstitialAdListener?) {
        this.listener = listener
    }

    fun loadAd() {
        Timber.tag(TAG).i("loadAd %s", adUnitId)
        // Every load succeeds here, so onAdLoadFailed never fires; the real SDK can report a
        // failed load.
        handler.post {
            val adInfo = LevelPlayAdInfo(adUnitId)
            loadedAd = adInfo
            listener?.onAdLoaded(adInfo)
        }
    }

    fun isAdReady(): Boolean = loadedAd != null

    /**
     * A loaded ad is used up by one show. Without a loaded ad, or with an activity that is going
     * away, the show fails.
     */
    fun showAd(activity: Activity, placementName: String?) {
        Timber.tag(TAG).i("showAd %s %s", adUnitId, placementName)
        val adInfo = loadedAd
        loadedAd = null
        handler.post {
            when {
                adInfo == null ->
                    listener?.onAdDisplayFailed(LevelPlayAdError(adUnitId, ERROR_NO_AD, "No ad loaded"), LevelPlayAdInfo(adUnitId))
                activity.isFinishing || activity.isDestroyed ->
                    listener?.onAdDisplayFailed(LevelPlayAdError(adUnitId, ERROR_ACTIVITY, "Activity is finishing"), adInfo)
                else -> {
                    // Closed follows displayed at once here; the real SDK reports close only when
                    // the user dismisses the ad.
                    listener?.onAdDisplayed(adInfo)
                    listener?.onAdClosed(adInfo)
                }
            }
        }
    }

    companion object {
        private const val TAG = "LevelPlayInterstitialAd"
        private const val ERROR_NO_AD = 509
        private const val ERROR_ACTIVITY = 510

        /** No placement has a cap here: caps come from the LevelPlay dashboard, which is not reached. */
        @JvmStatic
        fun isPlacementCapped(placementName: String): Boolean = false
    }
}
