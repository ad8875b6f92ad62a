/*
 * Drives the settings screens from home's settings button and checks that each pick is stored and
 * shown back. setUp saves California, car and English so that each test starts from known values.
 * tearDown resets the DataStore and clears BillingClientWrapper.instance so that state from one
 * test does not reach the next. openSettings launches MainActivity, waits for the settings button,
 * which exists only once the content is set, then opens settings and returns the scenario for the
 * test to close.
 */
package app.settings

import android.app.Application
import android.app.LocaleManager
import android.content.Intent
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingClientWrapper
import app.di.AppComponent
import com.lorvavia.app.MainActivity
import com.lorvavia.app.MainApplication
import com.lorvavia.app.ManifestProviders
import com.lorvavia.app.R
import com.lorvavia.app.waitFor
import com.lorvavia.app.utils.Constants
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Settings as the user reaches them: home's settings card, then the rows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Getters, so each use asks the application for its component instead of holding one captured
     * when the test object is built.
     */
    private val component get() = (app as MainApplication).generatedComponent() as AppComponent
    private val settings get() = component.userDataRepositoryProvider.get()

    @Before
    fun setUp() {
        ManifestProviders.install()
        runBlocking {
            settings.saveStateAbbr("CA")
            settings.saveVehicle("car")
            settings.saveLanguage("en")
        }
    }

    /** The process keeps one DataStore and one store stand-in across tests: leave them as a fresh install has them. */
    @After
    fun tearDown() {
        runBlocking { component.preferencesHelperProvider.get().reset() }
        BillingClientWrapper.instance = null
    }

    private fun waitForText(text: String) = waitFor {
        // This does not catch a missing hierarchy; it is only called after openSettings has found
        // the settings button.
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun openSettings(): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // assertExists throws until the node is there, and runCatching turns that into false so
        // that polling continues.
        waitFor { runCatching { compose.onNodeWithContentDescription("settings").assertExists() }.isSuccess }
        compose.onNodeWithContentDescription("settings").performClick()
        // The share row marks the settings screen as shown.
        waitForText(app.getString(R.string.share_title))
        return scenario
    }

    @Test
    fun pickedStateIsStoredResetsTheChanceAndShowsInSettings() {
        // A nonzero previous-session chance is saved, so that its reset to 0 after a state pick
        // can be observed.
        runBlocking { component.contentSourceProvider.get().saveCoSPercentOfPreviousSession(40) }
        openSettings().use {
            waitForText("CA")
            compose.onNodeWithText(app.getString(R.string.settings_state_title)).performClick()
            waitForText("California")
            // The stored CA preselects California in the list.
            compose.onNodeWithText("California").assertIsSelected()
            // Scrolled through the list's scroll-to-index action, since Texas may be off screen.
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Texas"))
            compose.onNodeWithText("Texas").performClick()
            // Both writes are polled, because they complete after the click has returned.
            waitFor { runBlocking { settings.observeStateAbbr().first() } == "TX" }
            waitFor { runBlocking { component.contentSourceProvider.get().observePreviousSessionPercent().first() } == 0 }

            // The top bar's back arrow is the screen's first clickable node.
            compose.onAllNodes(hasClickAction()).onFirst().performClick()
            // The settings row now shows the new abbreviation.
            waitForText("TX")
            compose.onNodeWithText(app.getString(R.string.share_title)).assertExists()
        }
    }

    @Test
    fun pickedVehicleIsStoredAndShowsInSettings() {
        openSettings().use {
            compose.onNodeWithText(app.getString(R.string.settings_vehicle_type_title)).performClick()
            waitForText(app.getString(R.string.vehicle_motorcycle))
            compose.onNodeWithText(app.getString(R.string.vehicle_motorcycle)).performClick()
            waitFor { runBlocking { settings.observeVehicle().first() } == "motorcycle" }

            compose.onAllNodes(hasClickAction()).onFirst().performClick()
            waitForText(app.getString(R.string.share_title))
            // The vehicle row shows the stored motorcycle after returning to settings.
            compose.onNodeWithText(app.getString(R.string.vehicle_motorcycle)).assertExists()
        }
    }

    @Test
    fun pickedLanguageIsStoredAndBecomesTheAppLocale() {
        openSettings().use {
            compose.onNodeWithText(app.getString(R.string.settings_language_title)).performClick()
            waitForText("Español")
            compose.onNodeWithText("Español").performClick()
            waitFor { runBlocking { settings.observeLanguage().first() } == "es" }
            // As in onboarding, the picked Spanish becomes the app locale with the US region:
            // es-US.
            assertEquals("es-US", app.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags())
        }
    }

    @Test
    fun shareStartsASendChooserWithTheStoreLink() {
        openSettings().use {
            compose.onNodeWithText(app.getString(R.string.share_title)).performClick()
            // Read at once without waitFor, because the chooser is expected to have started by the
            // time the click returns.
            val chooser = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION")
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals(Constants.SHARE_LINK, send.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun removeAdsOpensSubscription() {
        openSettings().use {
            compose.onNodeWithText(app.getString(R.string.remove_ads)).performClick()
            waitForText(app.getString(R.string.subscription_body))
            // The subscription screen has replaced settings, so the share row is gone.
            compose.onNodeWithText(app.getString(R.string.share_title)).assertDoesNotExist()
        }
    }

    @Test
    fun removeAdsIsGoneForAPaidUser() {
        // Marks the first secondary product as bought before launch, so settings open as they
        // would for a paid user.
        component.billingRepositoryProvider.get().dataSource.markPurchased(
            com.lorvavia.app.billing.products.ProductCatalog.secondaryProducts[0].name
        )
        openSettings().use {
            // Polled until no remove-ads row exists, since the paid state may arrive after the
            // first frame.
            waitFor { compose.onAllNodesWithText(app.getString(R.string.remove_ads)).fetchSemanticsNodes().isEmpty() }
        }
    }
}
