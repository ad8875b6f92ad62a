/*
 * Sets up the screen and the ad stack for activities built on it. It enables edge-to-edge drawing
 * before the base onCreate, then initializes Google Mobile Ads and LevelPlay. It builds an
 * AdController from the view model's ad state and settings plus the injected analytics listener,
 * and registers it as a lifecycle observer. A coroutine then reloads the interstitial each time
 * the view model emits a new ad unit id. IronSource is told about every pause and resume.
 */
package com.lorvavia.app

import ads.AdController
import ads.LevelPlayInitListener
import app.analytics.AnalyticsListener
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.MobileAds
import com.ironsource.mediationsdk.IronSource
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayInitRequest
import di.BaseActivityViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

open class BaseActivity : Hilt_BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0

        init {
            Timber.tag("BaseActivity")
        }
    }

    /**
     * Created through defaultViewModelProviderFactory, which the Hilt base class overrides with
     * Hilt's factory.
     */
    private val viewModel: BaseActivityViewModel by viewModels()

    @Inject
    lateinit var analyticsEngine: AnalyticsListener

    internal var adController: AdController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // isNavigationBarContrastEnforced exists only from API 29, so older devices keep the
        // system's contrast scrim behind the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }

        super.onCreate(savedInstanceState)

        MobileAds.initialize(this)

        // Ads play at low volume only when the ringer is in normal mode, otherwise they are muted
        val audioManager = getSystemService(AUDIO_SERVICE) as? AudioManager
        // Example: in normal ringer mode the volume is 0.15f and muting is off. In silent or
        // vibrate mode, or when no AudioManager is returned, the volume is 0f and ads are muted.
        val volume = if (audioManager?.ringerMode == AudioManager.RINGER_MODE_NORMAL) 0.15f else 0f
        MobileAds.setAppVolume(volume)
        MobileAds.setAppMuted(volume == 0f)

        LevelPlay.setMetaData("Meta_IS_CacheFlag", "ALL")
        
        // The outcome of initialization is reported to the LevelPlayInitListener instance passed
        // here.
        LevelPlay.init(
            this,
            LevelPlayInitRequest.Builder("YOUR_LEVELPLAY_APP_KEY").build(),
            LevelPlayInitListener()
        )

        // analyticsEngine is lateinit, so it must already be injected at this point; reading it
        // unset throws UninitializedPropertyAccessException.
        adController = AdController(
            this,
            viewModel.adsState,
            viewModel.adsSettings,
            analyticsEngine
        ).also { lifecycle.addObserver(it) }

        lifecycleScope.launch {
            // collectLatest cancels the previous block when a new id arrives. Each id is assigned
            // to customAdId before startLoad is called. Collection stops when lifecycleScope is
            // cancelled on destroy.
            viewModel.adUnitIdFlow.collectLatest { adUnitId ->
                adController?.let { controller ->
                    controller.interstitialManager?.customAdId = adUnitId
                    controller.interstitialManager?.startLoad()
                }
            }
        }
    }

    /**
     * Final, so subclasses cannot drop the IronSource.onPause call; onResume stays open.
     */
    final override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }
}
