package app.interstitial

import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import datastore.AdsSettings
import timber.log.Timber

private const val TAG = "BaseInterstitialManager"

/**
 * Base manager for interstitial ads.
 * Decides whether the next ad may be shown, based on the current adId.
 **/
abstract class BaseInterstitialManager(@JvmField val store: AdsSettings?) : DefaultLifecycleObserver {
    @JvmField
    var lastShownAdId: String? = ""
    @JvmField
    var customAdId = ""
    @JvmField
    var isVisible: Boolean = true // start state by default

    /**
     * A non-empty customAdId always wins. Otherwise the result is the placeholder id when store
     * exists, or "" when it doesn't.
     */
    val adId: String get() {
        if (customAdId.isNotEmpty()) {
            return customAdId
        }
        val adId = if (store != null) "YOUR_AD_UNIT_ID" else null
        return if (adId.isNullOrEmpty()) "" else adId
    }

    /**
     * Returns false with no store or with ads disabled. Otherwise it returns true unless the
     * current id equals lastShownAdId.
     */
    fun canShowNextAd(): Boolean {
        val adsProvider = store ?: return false
        if (adsProvider.isAdsDisabled()) return false
        val currentAdId = adId
        Timber.tag(TAG)
        Timber.d("needShow true InterstitialFrequency = 1 countPageLaunches = 1")

        // adId is never null, so after onResume sets null this comparison is false and the
        // ad may show.
        val alreadyShown = TextUtils.equals(lastShownAdId, currentAdId)
        Timber.tag(TAG)
        Timber.d("canShowNextAd = ${!alreadyShown}")
        return !alreadyShown
    }

    open fun showAd() {
        Timber.tag(TAG)
        Timber.d("showAd()")
    }

    open fun onAdDismissed() {}

    final override fun onResume(owner: LifecycleOwner) {
        isVisible = true
        // null never equals an id from getAdId, so the next check passes.
        lastShownAdId = null // allow show ad without frequency limitations
    }

    final override fun onPause(owner: LifecycleOwner) {
        isVisible = false
    }
}
