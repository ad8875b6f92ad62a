/*
 * Owns one LevelPlay interstitial ad for an activity and drives its load and show cycle, exposing
 * progress as two state flows. startLoad sets loading and showAd sets shown.
 * InterstitialAdListener clears them on the matching callbacks and calls onAdDismissed when the ad
 * closes, which leads into the next load.
 */
package app.interstitial2

import ads.AdsConfig
import androidx.activity.ComponentActivity
import app.analytics.AnalyticsListener
import app.interstitial.BaseInterstitialManager
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import datastore.AdsSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import loading.LoadState
import timber.log.Timber

class InterstitialAdManager(
    val activity: ComponentActivity,
    dataStore: AdsSettings,
    analyticsListener: AnalyticsListener?
) : BaseInterstitialManager(dataStore) {

	val loadingFlow = MutableStateFlow(false)
	val loading: StateFlow<Boolean> = loadingFlow.asStateFlow()

	val shownFlow = MutableStateFlow(false)
	val shown: StateFlow<Boolean> = shownFlow.asStateFlow()

	/**
	 * Only its null-ness is read: any non-null value makes onAdDismissed skip the reload while a
	 * load is still running.
	 */
	var reloadPolicy: LoadState? = null

	val ad: LevelPlayInterstitialAd?
	init {
        val adListener = InterstitialAdListener(this, analyticsListener)
        Timber.d("AdsInterstitialManager created")
        // The listener is attached in init before any load, so callbacks reach this manager from
        // the first load on.
        ad = LevelPlayInterstitialAd(adId).apply { setListener(adListener) }	}

	override fun onAdDismissed() {
		when (if (reloadPolicy != null) LoadState.DEPENDS_ON_CURRENT_LOADING else LoadState.DEFAULT) {
			LoadState.DEFAULT -> startLoad()
			LoadState.DEPENDS_ON_CURRENT_LOADING ->
				if (!loading.value) {
					startLoad()
				}
		}
	}

	override fun showAd() {
        val placementCapped = LevelPlayInterstitialAd.isPlacementCapped(adId)
        // Only logged; the branches below test the same conditions separately.
        val isReadyToShow = canShowNextAd() && ad?.isAdReady() == true && !placementCapped
        Timber.d("showAd() isReadyToShow = $isReadyToShow")
        if (canShowNextAd() && !placementCapped) {
            if (ad?.isAdReady() == true) {
                Timber.d("showAd() showInterstitial")
                ad?.showAd(activity, adId)
                // Set after requesting the show; until a display callback clears it, startLoad
                // does nothing.
                shownFlow.value = true
            } else {
                Timber.d("showAd() Interstitial is not ready")
            }
        }    }

	fun startLoad() {
		Timber.tag("BaseInterstitialManager")
		Timber.d("startLoadAd() showAfterLoadAd = false")
		if (AdsConfig.adsEnabled.value) {
			// No new load while the ad is ready or a show is in progress
			if (ad != null && !ad.isAdReady() && !shown.value) {
				Timber.d("startLoadAd()")
				ad.loadAd()
				loadingFlow.value = true
			}
		}
	}
}
