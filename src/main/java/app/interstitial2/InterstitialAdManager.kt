package app.interstitial2

import ads.AdsConfig
import app.analytics.AnalyticsListener
import app.interstitial.BaseInterstitialManager
import com.lorvavia.app.BaseActivity
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import datastore.AppDataStore
import loading.LoadState
import logging.AppLogger
import mi.b1_2
import mi.j1_2
import mi.k1_2
import mi.w0_2

class InterstitialAdManager(
    val activity: BaseActivity,
    dataStore: AppDataStore,
    analyticsListener: AnalyticsListener?
) : BaseInterstitialManager(dataStore) {

	val loadingFlow: j1_2<Boolean> = k1_2.a(false)
	val loading: w0_2<Boolean> = b1_2.e(loadingFlow)

	val shownFlow: j1_2<Boolean> = k1_2.a(false)
	val shown: w0_2<Boolean> = b1_2.e(shownFlow)

	val ad: LevelPlayInterstitialAd?
	init {
        val adListener = InterstitialAdListener(this, analyticsListener)
        AppLogger.log("AdsInterstitialManager created")
        // The listener is attached at construction, so every load and display callback updates
        // this manager's flows.
        ad = LevelPlayInterstitialAd(adId).apply { setListener(adListener) }	}

	override fun onAdDismissed() {
		// With a reload policy set, a dismissal starts a new load only if none is already running;
		// otherwise it always reloads.
		when (if (reloadPolicy != null) LoadState.DEPENDS_ON_CURRENT_LOADING else LoadState.DEFAULT) {
			LoadState.DEFAULT -> startLoad()
			LoadState.DEPENDS_ON_CURRENT_LOADING ->
				if (!loading.value) {
					startLoad()
				}
		}
	}

	override fun showAd2() {
        // The ad is shown only when canShowNextAd passes, the placement is not capped and an ad is
        // loaded; in every other case it only logs.
        val placementCapped = LevelPlayInterstitialAd.isPlacementCapped(adId)
        val isReadyToShow = canShowNextAd() && ad?.isAdReady() == true && !placementCapped
        AppLogger.log("showAd() isReadyToShow = $isReadyToShow")
        if (canShowNextAd() && !placementCapped) {
            if (ad?.isAdReady() == true) {
                AppLogger.log("showAd() showInterstitial")
                ad?.showAd(activity, adId)
                // Marks a show as pending until onAdDisplayed clears it, and startLoad refuses to
                // load meanwhile.
                shownFlow.j(null, true)
            } else {
                AppLogger.log("showAd() Interstitial is not ready")
            }
        }    }

	fun startLoad() {
		AppLogger.tag("BaseInterstitialManager")
		AppLogger.log("startLoadAd() showAfterLoadAd = false")
		if (AdsConfig.adsEnabled.value) {
			// No new load while the ad is ready or a show is in progress
			if (ad != null && !ad.isAdReady() && !shown.value) {
				AppLogger.log("startLoadAd()")
				ad.loadAd()
				// The listener clears this on both load success and load failure.
				loadingFlow.j(null, true)
			}
		}
	}
}
