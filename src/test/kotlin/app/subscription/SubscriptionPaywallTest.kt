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
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingClientWrapper
import app.di.AppComponent
import com.lorvavia.app.MainActivity
import com.lorvavia.app.MainApplication
import com.lorvavia.app.ManifestProviders
import com.lorvavia.app.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** The Subscription paywall a locked practice card opens, on the unpaid store. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubscriptionPaywallTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val component get() = (app as MainApplication).generatedComponent() as AppComponent

    /** A user who finished onboarding: the app opens on home. */
    @Before
    fun setUp() {
        ManifestProviders.install()
        runBlocking {
            component.preferencesHelperProvider.get().reset()
            component.userDataRepositoryProvider.get().apply {
                saveStateAbbr("CA")
                saveVehicle("car")
                saveLanguage("en")
            }
        }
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

    private fun lockedCards() = compose.onAllNodes(hasContentDescription("lock"))

    /** From the launcher to the basic practice list, then a tap on its first locked card. */
    private fun openPaywallFromLockedCard(block: () -> Unit) {
        ActivityScenario.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            var next: Intent? = null
            waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
            ActivityScenario.launch<MainActivity>(next).use {
                val basic = app.getString(R.string.basic_questions)
                waitFor { shows(basic) }
                compose.onNodeWithContentDescription(basic).performClick()
                waitFor { runCatching { lockedCards().onFirst().performClick() }.isSuccess }
                waitFor { shows(app.getString(R.string.purchase_button_text)) }
                block()
            }
        }
    }

    @Test
    fun aLockedCardOpensThePaywallAndCloseReturnsToTheList() = openPaywallFromLockedCard {
        compose.onNodeWithContentDescription("close").performClick()

        waitFor { !shows(app.getString(R.string.purchase_button_text)) && lockedCards().fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aPurchaseClosesThePaywall() = openPaywallFromLockedCard {
        val store = component.billingRepositoryProvider.get().dataSource

        store.markPurchased(store.subscriptions.first().name)

        waitFor { !shows(app.getString(R.string.purchase_button_text)) }
    }
}
