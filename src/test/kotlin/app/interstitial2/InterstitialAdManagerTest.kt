/*
 * Checks InterstitialAdManager as AdController builds it from a BaseActivityViewModel's ad state.
 * A shown ad is logged and replaced by a fresh load, a failed show still allows the next load, and
 * a paid user is shown nothing. Each test first builds a manager with an ad ready, then calls
 * showAd and idles the main looper so that the ad callbacks run before the assertions.
 */
package app.interstitial2

import ads.AdController
import android.app.Application
import androidx.activity.ComponentActivity
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsListener
import di.BaseActivityViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterstitialAdManagerTest {
    /**
     * Every analytics event the manager emits lands here, so the tests can assert exactly which
     * events fired and in what order.
     */
    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * Feeds BaseActivityViewModel's paid state; aPaidUserIsShownNoAd flips it to true after the ad
     * has loaded.
     */
    private val paid = MutableStateFlow(false)
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()

    /** The manager as BaseActivity gets it (AdController fed by BaseActivityViewModel), with an ad loaded. */
    private fun loadedManager(): InterstitialAdManager {
        val viewModel = BaseActivityViewModel(paid)
        val listener = object : AnalyticsListener {
            override fun onEvent(event: AnalyticsEvent) {
                events += event
            }
        }
        // interstitialManager is nullable, and the !! asserts that AdController created one for
        // this activity.
        val manager = AdController(activity.get(), viewModel.adsState, viewModel.adsSettings, listener).interstitialManager!!
        manager.startLoad()
        // Loading completes on the main looper, so the ad is ready only after the looper has been
        // idled.
        ShadowLooper.idleMainLooper()
        assertTrue(manager.ad!!.isAdReady())
        return manager
    }

    private val shownEvent = AnalyticsEvent(
        AnalyticsEvent.EventType.ACTION, "interstitial", mapOf("action" to "shown", "label" to ""), emptySet()
    )

    @Test
    fun aClosedAdIsFollowedByTheNextLoad() {
        val manager = loadedManager()
        manager.showAd()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(shownEvent), events)
        // The shown ad was used up; the one ready now was loaded after it closed.
        assertTrue(manager.ad!!.isAdReady())
    }

    @Test
    fun aFailedShowDoesNotStopTheNextLoad() {
        val manager = loadedManager()
        // Finishing the activity before showAd makes the show fail, so no shown event is expected.
        activity.get().finish()

        manager.showAd()
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<AnalyticsEvent>(), events)

        manager.startLoad()
        ShadowLooper.idleMainLooper()
        assertTrue(manager.ad!!.isAdReady())
    }

    @Test
    fun aPaidUserIsShownNoAd() {
        val manager = loadedManager()
        paid.value = true

        manager.showAd()
        ShadowLooper.idleMainLooper()

        assertEquals(emptyList<AnalyticsEvent>(), events)
        // Besides no event being logged, shown also stays false.
        assertFalse(manager.shown.value)
    }
}
