/*
 * Drives the driving-route feature end to end in MainActivity on Robolectric. With the route flag
 * turned on through a Remote Config default, the home card leads to a state's locations, then a
 * location's routes, then a route's steps, and finally a start button that hands the route to the
 * maps app as a navigation intent. setUp stores Texas, car and English as the user's picks before
 * any activity starts, and tearDown resets the shared preferences afterwards. The helpers poll the
 * compose tree or the shadow application through waitFor, because the activity's content and the
 * intents it starts arrive asynchronously.
 */
package app.drivingroute.ui

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.lorvavia.app.MainActivity
import com.lorvavia.app.MainApplication
import com.lorvavia.app.ManifestProviders
import com.lorvavia.app.R
import com.lorvavia.app.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrivingRouteTestsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        ManifestProviders.install()
        // The saved state decides which locations home lists: openAustinRoutes expects Texas
        // offices and no office from California.
        val settings = ((app as MainApplication).generatedComponent() as AppComponent).userDataRepositoryProvider.get()
        // runBlocking makes all three saves finish before a test launches the activity that reads
        // them.
        runBlocking {
            settings.saveStateAbbr("TX")
            settings.saveVehicle("car")
            settings.saveLanguage("en")
        }
    }

    /** The process keeps one DataStore across tests: clear what a test saved. */
    @After
    fun tearDown() = runBlocking {
        ((app as MainApplication).generatedComponent() as AppComponent).preferencesHelperProvider.get().reset()
    }

    private fun enableDrivingRoutes() {
        // Only the default value is set, and it is set before launch, so the home screen can show
        // the route card.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("is_driving_route_test_enabled" to true))
    }

    /** MainActivity sets its content once the start screen is resolved on IO. */
    private fun waitForText(text: String) = waitFor {
        // Any failure while searching, such as there being no compose hierarchy yet, counts as not
        // found, so waitFor keeps polling.
        runCatching { compose.onAllNodesWithText(text).fetchSemanticsNodes() }.getOrNull().orEmpty().isNotEmpty()
    }

    private fun click(text: String) {
        waitForText(text)
        // The first match is clicked because a label may sit on more than one node.
        compose.onAllNodesWithText(text).onFirst().performClick()
    }

    /** The next activity intent the app starts. */
    private fun startedActivity(): Intent {
        var next: Intent? = null
        // nextStartedActivity hands each intent out only once, so the intent it returns is kept in
        // next instead of being asked for again.
        waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Home's route card, the saved state's first location and its first route. */
    private fun openAustinRoutes() {
        val card = app.getString(R.string.driving_route_test_title)
        waitForText(card)
        // The card is matched by its content description and scrolled into view before the click,
        // since it may be laid out below the visible part of home.
        compose.onNodeWithContentDescription(card).performScrollTo().performClick()
        waitForText("Houston Southwest Driver License Office")
        // A California office must be absent, which shows that the location list follows the saved
        // TX.
        compose.onNodeWithText("San Jose DMV Office").assertDoesNotExist()
        click("Austin North Driver License Office")
        waitForText("North Lamar Boulevard Route")
        val routes = compose.onNode(hasScrollToNodeAction())
        routes.performScrollToNode(hasText("Crestview Residential Loop"))
        // performScrollToNode throws an AssertionError when no child matches, so this proves that
        // a route from the Houston location is not in the Austin list.
        assertThrows(AssertionError::class.java) { routes.performScrollToNode(hasText("Bellaire Boulevard Route")) }
        // Ends with the list scrolled back to the North Lamar route.
        routes.performScrollToNode(hasText("North Lamar Boulevard Route"))
        // Home asks for the notification permission on start; only what follows counts.
        shadowOf(app).clearNextStartedActivities()
    }

    @Test
    fun routeCardLeadsToLocationsRoutesAndStepsAndStartsTheRouteInMaps() {
        enableDrivingRoutes()
        ActivityScenario.launch(MainActivity::class.java).use {
            openAustinRoutes()
            click(app.getString(R.string.driving_route_test_btn_view_route))
            // Waiting for the first step, the seventh step and the office address confirms that
            // the route's detail has fully loaded.
            waitForText("1. Leave the office lot and turn right onto N Lamar Blvd, heading north")
            waitForText("7. Turn right into the driver license office lot")
            waitForText("6121 N Lamar Blvd, Austin, TX 78752")
            click(app.getString(R.string.driving_route_test_btn_start_driving))

            // The shadow does not check activities by default, so the maps intent is recorded even
            // though no maps app is installed.
            val intent = startedActivity()
            assertEquals(Intent.ACTION_VIEW, intent.action)
            // The intent is bound to one package, so no other app can take it; the next test
            // relies on that.
            assertEquals("com.google.android.apps.maps", intent.`package`)
            // The last step is the destination; the start and the steps before it are the waypoints, in order.
            assertEquals(
                "google.navigation:q=30.3285,-97.727&waypoints=30.3285,-97.727|30.33,-97.7268|30.3385,-97.7235|" +
                    "30.3395,-97.723|30.34,-97.7195|30.3255,-97.7225|30.3262,-97.7285&mode=d",
                intent.dataString,
            )
        }
    }

    @Test
    fun withoutTheMapsAppTheRouteSaysMapsIsMissing() {
        enableDrivingRoutes()
        ActivityScenario.launch(MainActivity::class.java).use {
            openAustinRoutes()
            click(app.getString(R.string.driving_route_test_btn_view_route))
            waitForText("6121 N Lamar Blvd, Austin, TX 78752")
            // From here an intent that no installed app takes fails, as on a device.
            shadowOf(app).checkActivities(true)
            click(app.getString(R.string.driving_route_test_btn_start_driving))

            // waitFor polls until the latest toast carries the not-installed message.
            waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.google_map_not_installed) }
            // The failed start leaves nothing in the queue of started activities.
            assertNull(shadowOf(app).nextStartedActivity)
        }
    }

    @Test
    fun withTheFlagOffHomeShowsNoRouteCard() {
        // enableDrivingRoutes is not called here, so the route flag keeps whatever default the app
        // supplies.
        ActivityScenario.launch(MainActivity::class.java).use {
            // Waiting for the basic-questions label proves that home has rendered, so the missing
            // card is truly absent and not merely not drawn yet.
            waitForText(app.getString(R.string.basic_questions))
            compose.onNodeWithText(app.getString(R.string.driving_route_test_title)).assertDoesNotExist()
        }
    }
}
