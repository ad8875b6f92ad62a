/*
 * Drives the whole app under Robolectric from its launcher to a paywall, either through onboarding
 * or, with settings already saved, through a locked practice card. It then checks how the paywall
 * ends after close, system back, a buy tap, a purchase marked in the store, and the terms and
 * privacy links. launchApp follows the launcher activity into MainActivity. finishOnboarding taps
 * through onboarding and returns the SubscriptionViewModel whose settings value is the paid flag.
 * Every step goes through waitFor, which pumps the main looper, because screens resolve on
 * background work. The DataStore and BillingClientWrapper.instance outlive a single test, so
 * tearDown resets both.
 */
package app.subscription

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingClientWrapper
import app.di.AppComponent
import app.di.SubscriptionViewModel
import com.lorvavia.app.MainActivity
import com.lorvavia.app.MainApplication
import com.lorvavia.app.ManifestProviders
import com.lorvavia.app.R
import com.lorvavia.app.waitFor
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * The paywalls on the unpaid store: the one the Remote Config flags choose at the end of
 * onboarding, and the Subscription paywall a locked practice card opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaywallsTest {
    /**
     * The rule launches no activity; each test starts its own ActivityScenario, and the rule
     * queries whatever Compose content is on screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter rather than a stored value, so every use reads the component from the application
     * at that moment; the cast holds only while the test application is MainApplication.
     */
    private val component get() = (app as MainApplication).generatedComponent() as AppComponent

    /**
     * Runs before every test so the manifest's initialisers exist before any activity is launched.
     */
    @Before
    fun setUp() = ManifestProviders.install()

    /** The process keeps one DataStore and one store stand-in across tests: leave them as a fresh install has them. */
    @After
    fun tearDown() {
        // runBlocking is needed because reset suspends; it goes through the same preferences
        // helper the app itself uses.
        runBlocking { component.preferencesHelperProvider.get().reset() }
        // Clearing the shared instance keeps the next test from starting with the wrapper this one
        // left behind.
        BillingClientWrapper.instance = null
    }

    /**
     * Answers false instead of failing when the text is absent or no Compose hierarchy exists yet,
     * so it works both as a waitFor condition and inside plain asserts.
     */
    private fun shows(text: String) = runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess

    private fun click(text: String) {
        waitFor { shows(text) }
        // performScrollTo throws when the node has no scrollable parent, and runCatching swallows
        // that, so the same helper clicks both scrolled and fixed texts; waitForIdle then lets the
        // next screen compose before anything looks for it.
        compose.onNodeWithText(text).also { runCatching { it.performScrollTo() } }.performClick()
        compose.waitForIdle()
    }

    /** Starts the app from its launcher (the splash loads Remote Config) and runs [block] in MainActivity. */
    private fun launchApp(block: (ActivityScenario<MainActivity>) -> Unit) {
        // Robolectric records the activity the splash starts instead of running it, so the test
        // launches that recorded intent itself.
        ActivityScenario.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            var next: Intent? = null
            // nextStartedActivity removes the intent it returns, so it is captured into next the
            // moment it appears; waitFor keeps pumping until the splash has started it.
            waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
            // The splash scenario stays open around this one, and use closes both when block
            // returns.
            ActivityScenario.launch<MainActivity>(next).use(block)
        }
    }

    /** A new user goes through vehicle, state and language; returns the paid flag's view model. */
    private fun finishOnboarding(scenario: ActivityScenario<MainActivity>): SubscriptionViewModel {
        // The continue label is tapped on several screens: twice before the state list appears,
        // then after choosing the state and after choosing the language.
        val next = app.getString(R.string.continue_text)
        click(next)
        click(next)
        click("Alabama")
        click(next)
        click("English")
        click(next)
        // The screen that ends onboarding depends on the Remote Config flags: the purchase button
        // by default, or the toggle warning when the toggle flags are on; either one ends the
        // wait.
        waitFor { shows(app.getString(R.string.purchase_button_text)) || shows(app.getString(R.string.onb_toggle_warning_title)) }
        var subscription: SubscriptionViewModel? = null
        // onActivity runs the block synchronously on the main thread, so subscription is set
        // before the !! below reads it.
        scenario.onActivity { subscription = ViewModelProvider(it)[SubscriptionViewModel::class.java] }
        return subscription!!
    }

    /**
     * Home counts as reached once the basic questions label is on screen.
     */
    private fun waitForHome() = waitFor { shows(app.getString(R.string.basic_questions)) }

    /**
     * Locked cards are found by their "lock" content description; many can match, so callers take
     * the first.
     */
    private fun lockedCards() = compose.onAllNodes(hasContentDescription("lock"))

    /** A user who finished onboarding opens the basic practice list and taps its first locked card. */
    private fun openPaywallFromLockedCard(block: () -> Unit) {
        // Saving state, vehicle and language before launch makes the app start on home instead of
        // onboarding, as StartTest.savedSettingsStartOnMain checks.
        runBlocking {
            component.userDataRepositoryProvider.get().apply {
                saveStateAbbr("CA")
                saveVehicle("car")
                saveLanguage("en")
            }
        }
        launchApp {
            val basic = app.getString(R.string.basic_questions)
            waitFor { shows(basic) }
            // The basic list is opened through a node whose content description is the same string
            // as the label that was waited for.
            compose.onNodeWithContentDescription(basic).performClick()
            // The click is retried until it succeeds, because onFirst fails while the list has not
            // yet shown any locked card.
            waitFor { runCatching { lockedCards().onFirst().performClick() }.isSuccess }
            waitFor { shows(app.getString(R.string.purchase_button_text)) }
            block()
        }
    }

    @Test
    fun anUnpaidUserReachesTheOnboardingPaywallAndClosesItToHome() = launchApp { scenario ->
        finishOnboarding(scenario)
        // Its title tells which paywall opened: the one onboarding ends on.
        compose.onNodeWithText(app.getString(R.string.subscription_ad_title)).assertExists()

        // Closing must lead both to home and to the purchase button being gone.
        compose.onNodeWithContentDescription("close").performClick()

        waitForHome()
        compose.onNodeWithText(app.getString(R.string.purchase_button_text)).assertDoesNotExist()
    }

    /**
     * The flags become Remote Config defaults after the app has started but before onboarding
     * ends, and the warning asserted below shows that they take effect by then.
     */
    @Test
    fun withTheToggleFlagsTheWarningLeadsToTheTogglePaywallWhichClosesToHome() = launchApp { scenario ->
        Firebase.remoteConfig.setDefaultsAsync(
            mapOf("is_onb_with_toggle_enabled" to true, "is_onb_free_trial_toggle_preview_page_enabled" to true)
        )
        finishOnboarding(scenario)
        compose.onNodeWithText(app.getString(R.string.onb_toggle_warning_title)).assertExists()

        // Continue on the warning leads to the toggle paywall, which is recognised by its purchase
        // button and its subscription terms text.
        click(app.getString(R.string.continue_text))
        waitFor { shows(app.getString(R.string.purchase_button_text)) }
        compose.onNodeWithText(app.getString(R.string.subscription_terms)).assertExists()
        compose.onNodeWithContentDescription("close").performClick()

        waitForHome()
    }

    /**
     * No flag is set here, so back handling follows the Remote Config default.
     */
    @Test
    fun systemBackClosesThePaywallToHomeWhileTheFlagLeavesBackOn() = launchApp { scenario ->
        finishOnboarding(scenario)

        // The back press goes through the activity's dispatcher on the main thread, the same path
        // a system back takes.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

        waitForHome()
    }

    @Test
    fun onTheUnpaidStoreBuyingStartsNoPurchaseAndThePaidFlagStaysFalse() = launchApp { scenario ->
        val subscription = finishOnboarding(scenario)
        // Drops everything logged during launch and onboarding, so the log read below holds only
        // what the purchase tap produced.
        ShadowLog.clear()

        click(app.getString(R.string.purchase_button_text))

        // The wrapper's tag must have logged exactly one line, naming the weekly trial product as
        // missing its details, and nothing else.
        val billingLog = ShadowLog.getLogsForTag(BillingClientWrapper.TAG).map { it.msg }
        assertEquals(listOf("ProductDetails not found for: premium_weekly_trial"), billingLog)
        // The paid flag must stay false and the paywall must still be showing after the tap.
        assertFalse(subscription.settings.value)
        assertTrue(shows(app.getString(R.string.purchase_button_text)))
    }

    @Test
    fun aProductMarkedBoughtTurnsThePaidFlagOnAndClosesThePaywallToHome() = launchApp { scenario ->
        val subscription = finishOnboarding(scenario)
        // The test drives the billing repository's data source directly, reading its subscriptions
        // and marking one as bought.
        val store = component.billingRepositoryProvider.get().dataSource

        // Marking the first subscription bought must, with no tap at all, turn the paid flag on
        // and close the paywall.
        store.markPurchased(store.subscriptions.first().name)

        waitForHome()
        // This is checked only after home shows, so the flag has had time to update.
        assertTrue(subscription.settings.value)
        compose.onNodeWithText(app.getString(R.string.purchase_button_text)).assertDoesNotExist()
    }

    @Test
    fun termsAndPrivacyOpenTheirPagesInTheBrowser() = launchApp { scenario ->
        finishOnboarding(scenario)

        click(app.getString(R.string.terms_of_use))
        // Each read removes the intent its click just started, so terms and privacy are taken in
        // order; a click that starts nothing leaves null and the assertions fail.
        val terms = shadowOf(app).nextStartedActivity
        click(app.getString(R.string.privacy_policy))
        val privacy = shadowOf(app).nextStartedActivity

        // Only the terms intent's action is checked, while both intents must carry their own page
        // address.
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https://vendor.example/terms/", terms.dataString)
        assertEquals("https://vendor.example/privacy-policy", privacy.dataString)
    }

    @Test
    fun aLockedCardOpensTheSubscriptionPaywallAndCloseReturnsToTheList() = openPaywallFromLockedCard {
        compose.onNodeWithContentDescription("close").performClick()

        // Closing returns to the list, not to home: the wait needs the purchase button gone and
        // locked cards still shown.
        waitFor { !shows(app.getString(R.string.purchase_button_text)) && lockedCards().fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aPurchaseClosesTheSubscriptionPaywall() = openPaywallFromLockedCard {
        val store = component.billingRepositoryProvider.get().dataSource

        store.markPurchased(store.subscriptions.first().name)

        // Only the paywall's disappearance is awaited; unlike the onboarding case, no screen after
        // it is checked.
        waitFor { !shows(app.getString(R.string.purchase_button_text)) }
    }
}
