package app.subscription

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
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
import org.robolectric.shadows.ShadowLooper

/** The paywall the default Remote Config flags choose at the end of onboarding, on the unpaid store. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingPaywallTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val component get() = (app as MainApplication).generatedComponent() as AppComponent

    /** A fresh install: no settings left by an earlier test in this process. */
    @Before
    fun setUp() {
        ManifestProviders.install()
        runBlocking { component.preferencesHelperProvider.get().reset() }
    }

    @After
    fun tearDown() {
        BillingClientWrapper.instance = null
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met")
    }

    private fun shows(text: String) = runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess

    private fun click(text: String) {
        waitFor { shows(text) }
        compose.onNodeWithText(text).also { runCatching { it.performScrollTo() } }.performClick()
        compose.waitForIdle()
    }

    /** Starts the app from its launcher (the splash loads Remote Config) and runs [block] in MainActivity. */
    private fun launchApp(block: (ActivityScenario<MainActivity>) -> Unit) {
        ActivityScenario.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            var next: Intent? = null
            waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
            ActivityScenario.launch<MainActivity>(next).use(block)
        }
    }

    /** A new user goes through vehicle, state and language; returns the paid flag's view model. */
    private fun finishOnboarding(scenario: ActivityScenario<MainActivity>): SubscriptionViewModel {
        val next = app.getString(R.string.continue_text)
        click(next)
        click(next)
        click("Alabama")
        click(next)
        click("English")
        click(next)
        waitFor { shows(app.getString(R.string.purchase_button_text)) }
        var subscription: SubscriptionViewModel? = null
        scenario.onActivity { subscription = ViewModelProvider(it)[SubscriptionViewModel::class.java] }
        return subscription!!
    }

    private fun waitForHome() = waitFor { shows(app.getString(R.string.basic_questions)) }

    @Test
    fun anUnpaidUserReachesTheOnboardingPaywallAndClosesItToHome() = launchApp { scenario ->
        finishOnboarding(scenario)
        compose.onNodeWithText(app.getString(R.string.subscription_ad_title)).assertExists()

        compose.onNodeWithContentDescription("close").performClick()

        waitForHome()
        compose.onNodeWithText(app.getString(R.string.purchase_button_text)).assertDoesNotExist()
    }

    @Test
    fun systemBackClosesThePaywallToHomeWhileTheFlagLeavesBackOn() = launchApp { scenario ->
        finishOnboarding(scenario)

        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

        waitForHome()
    }

    @Test
    fun onTheUnpaidStoreBuyingStartsNoPurchaseAndThePaidFlagStaysFalse() = launchApp { scenario ->
        val subscription = finishOnboarding(scenario)
        ShadowLog.clear()

        click(app.getString(R.string.purchase_button_text))

        val billingLog = ShadowLog.getLogsForTag(BillingClientWrapper.TAG).map { it.msg }
        assertEquals(listOf("ProductDetails not found for: premium_weekly_trial"), billingLog)
        assertFalse(subscription.settings.value)
        assertTrue(shows(app.getString(R.string.purchase_button_text)))
    }

    @Test
    fun aProductMarkedBoughtTurnsThePaidFlagOnAndClosesThePaywallToHome() = launchApp { scenario ->
        val subscription = finishOnboarding(scenario)
        val store = component.billingRepositoryProvider.get().dataSource

        store.markPurchased(store.subscriptions.first().name)

        waitForHome()
        assertTrue(subscription.settings.value)
        compose.onNodeWithText(app.getString(R.string.purchase_button_text)).assertDoesNotExist()
    }

    @Test
    fun termsAndPrivacyOpenTheirPagesInTheBrowser() = launchApp { scenario ->
        finishOnboarding(scenario)

        click(app.getString(R.string.terms_of_use))
        val terms = shadowOf(app).nextStartedActivity
        click(app.getString(R.string.privacy_policy))
        val privacy = shadowOf(app).nextStartedActivity

        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https://vendor.example/terms/", terms.dataString)
        assertEquals("https://vendor.example/privacy-policy", privacy.dataString)
    }
}
