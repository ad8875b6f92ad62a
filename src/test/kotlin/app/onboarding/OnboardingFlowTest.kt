/*
 * Runs onboarding in MainActivity on a phone-sized Robolectric screen and checks what it stores.
 * The first test walks the default route from preview through vehicle, state and language to the
 * paywall, then reads the picks back through SettingsRepositoryImpl and the system LocaleManager.
 * answerQuestions replaces the activity's content with a NavHost of the chance-of-success routes
 * and answers three questions. It holds the compose clock on the loading screen to prove that the
 * result is not shown early. The second test checks the stored per-answer percentages and their
 * sum, back navigation, and the path on to the paywall. Every test resets the shared DataStore
 * afterwards.
 */
package app.onboarding

import android.app.Application
import android.app.LocaleManager
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.data.repository.SettingsRepositoryImpl
import com.lorvavia.app.MainActivity
import com.lorvavia.app.ManifestProviders
import com.lorvavia.app.R
import com.lorvavia.app.waitFor
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.ui.screen.navigation.chanceSuccessAgeComposable
import com.lorvavia.app.ui.screen.navigation.chanceSuccessHandbookComposable
import com.lorvavia.app.ui.screen.navigation.chanceSuccessLicenseComposable
import com.lorvavia.app.ui.screen.navigation.chanceSuccessLoadingComposable
import com.lorvavia.app.ui.screen.navigation.chanceSuccessPreviewComposable
import com.lorvavia.app.ui.screen.navigation.chanceSuccessYourResultComposable
import com.lorvavia.app.ui.screen.navigation.onboardingSubscriptionComposable
import com.lorvavia.app.ui.screen.navigation.passTestComparisonComposable
import com.lorvavia.app.utils.DataStorePreferencesHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// A phone-sized screen: on Robolectric's default 320x470 the Continue button covers the last option.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class OnboardingFlowTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Built directly rather than taken from the app's component; the tests read the app's saved
     * picks and answers through it.
     */
    private val prefs = DataStorePreferencesHelper(app)
    private val settings = SettingsRepositoryImpl(prefs)

    @Before
    fun setUp() = ManifestProviders.install()

    // The process keeps one DataStore for Settings.PREFS across tests.
    @After
    fun tearDown() = runBlocking { prefs.reset() }

    private fun text(id: Int) = app.getString(id)

    // MainActivity sets its content once the start screen is known; until then there is no compose
    // hierarchy to search.
    private fun waitForText(text: String) = waitFor {
        // Searching before the content is set throws, and getOrDefault turns that into false so
        // that polling continues.
        runCatching { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)
    }

    /**
     * onNodeWithText fails if a screen shows no Continue button or several, so every step also
     * checks that exactly one is there.
     */
    private fun clickContinue() = compose.onNodeWithText(text(R.string.continue_text)).performClick()

    @Test
    fun vehicleStateAndLanguagePicksAreStoredAndLeadOnToThePaywall() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(text(R.string.preview_title))
            // Leaves the preview screen; each group that follows checks the screen's title before
            // picking an option.
            clickContinue()

            compose.onNodeWithText(text(R.string.onboarding_vehicle_title)).assertExists()
            compose.onNodeWithText(text(R.string.vehicle_motorcycle)).performClick()
            clickContinue()

            compose.onNodeWithText(text(R.string.onboarding_state_title)).assertExists()
            // Texas may lie below the visible part of the list, so the list is scrolled to it
            // before the click.
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Texas"))
            compose.onNodeWithText("Texas").performClick()
            clickContinue()

            compose.onNodeWithText(text(R.string.onboarding_language_title)).assertExists()
            // Picking Español is expected both to store es and to switch the app locale, which is
            // checked after the activity has closed.
            compose.onNodeWithText("Español").performClick()
            clickContinue()

            // The chance-of-success flag is off by default, so the paywall branch follows.
            waitForText(text(R.string.subscription_body))
        }

        runBlocking {
            // Vehicle and state are expected to be saved already, so a single first() read is
            // enough for each of them.
            assertEquals("motorcycle", settings.observeVehicle().first())
            assertEquals("TX", settings.observeStateAbbr().first())
        }
        // The language is saved on IO without being awaited.
        waitFor { runBlocking { settings.observeLanguage().first() } == "es" }
        // The app locale carries the US region along with the language, so the expected tags are
        // es-US and not plain es.
        assertEquals("es-US", app.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags())
    }

    /**
     * Runs the onboarding routes from the pass-test comparison (the step after the language when the
     * chance of success is on) through the questions, answering with the given options, and returns
     * the scenario on YourResult once it shows the percentage.
     */
    private fun answerQuestions(handbook: Int, license: Int, age: Int, percentage: String): ActivityScenario<MainActivity> {
        // Launching runs the real start-up first, so the preview title shows that MainActivity is
        // ready to have its content replaced.
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitForText(text(R.string.preview_title))
        scenario.onActivity { activity ->
            activity.setContent {
                val navController = rememberNavController()
                // Only the routes from the comparison onward are registered, so navigating to any
                // other destination would throw instead of quietly leaving the flow.
                NavHost(navController, startDestination = Screen.PassTestComparison) {
                    passTestComparisonComposable(navController)
                    chanceSuccessPreviewComposable(navController)
                    chanceSuccessHandbookComposable(navController)
                    chanceSuccessLicenseComposable(navController)
                    chanceSuccessAgeComposable(navController)
                    chanceSuccessLoadingComposable(navController)
                    chanceSuccessYourResultComposable(navController)
                    onboardingSubscriptionComposable(navController)
                }
            }
        }
        // The comparison title is formatted with 92%; waiting for it confirms that the new NavHost
        // is showing.
        waitForText(app.getString(R.string.onboarding_pass_test_comparison_title, "92%"))
        clickContinue()
        compose.onNodeWithText(text(R.string.onboarding_chance_success_preview_title)).assertExists()
        compose.onNodeWithText(text(R.string.lets_go_text)).performClick()
        // Pairs are in screen order: each question's title is checked, then its option is clicked,
        // then Continue is clicked.
        for ((question, answer) in listOf(
            R.string.onboarding_chance_success_handbook_question to handbook,
            R.string.onboarding_chance_success_license_question to license,
            R.string.onboarding_chance_success_age_question to age,
        )) {
            compose.onNodeWithText(text(question)).assertExists()
            compose.onNodeWithText(text(answer)).performClick()
            // waitForIdle lets the selection settle before the age check and the Continue click.
            compose.waitForIdle()
            // The clock stands still on the loading screen until it has been seen.
            if (answer == age) compose.mainClock.autoAdvance = false
            clickContinue()
        }
        // Past the route's transition, the loading screen stays while its animation plays.
        compose.mainClock.advanceTimeBy(1000)
        compose.onNodeWithText(text(R.string.onboarding_chance_success_loading_title)).assertExists()
        // The percentage is absent while the clock is frozen, which shows that the result waits
        // for the loading animation to finish.
        compose.onNodeWithText(percentage).assertDoesNotExist()
        // With the clock running again, the animation ends and YourResult appears.
        compose.mainClock.autoAdvance = true
        waitForText(percentage)
        return scenario
    }

    @Test
    fun chanceOfSuccessAnswersAreStoredAndYourResultShowsTheirPercentage() {
        // TX is saved first so that YourResult's subtitle names Texas.
        runBlocking { settings.saveStateAbbr("TX") }

        // Read the handbook (5), taken the test before (5), 45 or older (25).
        answerQuestions(
            R.string.onboarding_chance_success_handbook_option_one,
            R.string.onboarding_chance_success_license_option_one,
            R.string.onboarding_chance_success_age_option_four,
            "35%"
        ).use { scenario ->
            compose.onNodeWithText(app.getString(R.string.onboarding_chance_success_your_result_subtitle, "Texas")).assertExists()
            runBlocking {
                // Each answer stores its own share under its own key: 5 + 5 + 25 = 35, which
                // matches the 35% shown.
                assertEquals(5, prefs.getInt("COS_PERCENT_OF_HANDBOOK_KEY"))
                assertEquals(5, prefs.getInt("COS_PERCENT_OF_LICENSE_KEY"))
                assertEquals(25, prefs.getInt("COS_PERCENT_OF_AGE_KEY"))
            }
            // Back leads to the last question.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.onNodeWithText(text(R.string.onboarding_chance_success_age_question)).assertExists()
        }

        // Not read (0), first time (0), under 18 (10): another chance, and Start goes on to the paywall.
        answerQuestions(
            R.string.onboarding_chance_success_handbook_option_two,
            R.string.onboarding_chance_success_license_option_two,
            R.string.onboarding_chance_success_age_option_one,
            "10%"
        ).use {
            // Start on YourResult is the step that leads on to the paywall in this route set.
            compose.onNodeWithText(text(R.string.start)).performClick()
            waitForText(text(R.string.subscription_body))
        }
    }
}
