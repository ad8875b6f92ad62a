/*
 * Robolectric UI tests that check whether an interstitial is reported when the user leaves the
 * Preview screen. A Timber tree records log lines tagged FirebaseAnalytics that mention
 * interstitial. Each test launches MainActivity, presses Continue and counts those records. The
 * unpaid case expects exactly one; the paid case first marks a subscription bought in the billing
 * store and expects none.
 */
package ads

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingClientWrapper
import app.di.AppComponent
import com.lorvavia.app.MainActivity
import com.lorvavia.app.MainApplication
import com.lorvavia.app.ManifestProviders
import com.lorvavia.app.R
import com.lorvavia.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InterstitialOnRouteChangeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Holds the log messages caught by tree; each test asserts on how many entries it has.
     */
    private val shown = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Keeps only messages tagged FirebaseAnalytics that mention interstitial and drops
            // everything else.
            if (tag == "FirebaseAnalytics" && "interstitial" in message) shown += message
        }
    }

    @Before
    fun setUp() {
        ManifestProviders.install()
        Timber.plant(tree)
    }

    @After
    fun tearDown() {
        // Timber trees are global, so removing this one stops it from collecting in later tests.
        // Clearing BillingClientWrapper.instance keeps a purchase marked in one test out of the
        // next.
        Timber.uproot(tree)
        BillingClientWrapper.instance = null
    }

    /** Opens the app on Preview and moves on to the next screen. */
    private fun moveFromPreviewToNextScreen() {
        ActivityScenario.launch(MainActivity::class.java).use {
            val next = app.getString(R.string.continue_text)
            // Continue is the text of the preview button. waitFor polls until a node with that
            // text exists, because the activity composes after launch.
            waitFor { compose.onAllNodesWithText(next).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(next).performClick()
            compose.waitForIdle()
            // Idling the main looper runs the work posted by the click before use closes the
            // scenario.
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun anUnpaidUserSeesAnInterstitialOnTheNextScreen() {
        moveFromPreviewToNextScreen()
        assertEquals(1, shown.size)
    }

    @Test
    fun aPaidUserSeesNone() {
        val component = (app as MainApplication).generatedComponent() as AppComponent
        val store = component.billingRepositoryProvider.get().dataSource
        // Marks the first subscription as bought in the store before launch, so the app starts as
        // a paid user.
        store.markPurchased(store.subscriptions.first().name)
        moveFromPreviewToNextScreen()
        assertEquals(emptyList<String>(), shown)
    }
}
