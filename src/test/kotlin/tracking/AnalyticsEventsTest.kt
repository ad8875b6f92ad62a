/*
 * Checks that screen views and clicks reach both analytics services with the expected event names
 * and parameters, by capturing Timber lines tagged FirebaseAnalytics or AppEventsLogger. The view
 * model is built as in trackingViewModel, and events reach it either through ScreenContent
 * composed on a bare ComponentActivity or by calling trackEvent directly. Each test compares the
 * exact list of lines, so order counts: every event must be logged for Firebase before Facebook,
 * and nothing else under those tags may appear.
 */
package tracking

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.analytics.AnalyticsDispatcher
import app.analytics2.ClickEvent
import app.analytics2.UiEvent
import app.di.DMVPracticeRoutesViewModel
import app.ui.components.ScreenContent
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorvavia.app.analytics.services.FacebookAnalyticsService
import com.lorvavia.app.analytics.services.FirebaseAnalyticsService
import com.lorvavia.app.ui.screen.navigation.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnalyticsEventsTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private val logged = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Only the two SDK tags are kept, so other Timber output does not disturb the exact
            // list comparisons.
            if (tag == "FirebaseAnalytics" || tag == "AppEventsLogger") logged += "$tag: $message"
        }
    }

    @Before
    fun plant() = Timber.plant(tree)

    @After
    fun uproot() = Timber.uproot(tree)

    /** The view model as the graph builds it: EventTrackerImpl over the dispatcher of both services. */
    private fun trackingViewModel(): DMVPracticeRoutesViewModel {
        val context = activity
        // listOfNotNull drops the null entry, leaving Firebase then Facebook, the order the
        // assertions expect.
        val dispatcher = AnalyticsDispatcher(
            listOfNotNull(
                FirebaseAnalyticsService(FirebaseAnalytics.getInstance(context)),
                null,
                FacebookAnalyticsService(AppEventsLogger.newLogger(context)),
            )
        )
        return DMVPracticeRoutesViewModel(EventTrackerImpl(dispatcher))
    }

    @Test
    fun openingAScreenSendsItsScreenViewToBothServices() {
        // A store of its own outside the activity, so ScreenContent finds the view model created
        // here through LocalViewModelStoreOwner.
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        // Called only so the factory puts the tracking view model into owner's store before
        // anything is composed.
        ViewModelProvider(owner, viewModelFactory { initializer { trackingViewModel() } })[DMVPracticeRoutesViewModel::class.java]

        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                ScreenContent(Screen.DMVRouteSteps(routeId = 7, nameRoute = "Harbor loop"))
            }
        }
        // Runs pending main-looper work so the screen view is logged before the assertion.
        ShadowLooper.idleMainLooper()

        assertEquals(
            listOf(
                "FirebaseAnalytics: logEvent scr_dmv_route_steps {nameRoute=Harbor loop, routeId=7}",
                "AppEventsLogger: logEvent scr_dmv_route_steps {nameRoute=Harbor loop, routeId=7}",
            ),
            logged,
        )
    }

    @Test
    fun aClickSendsItsClickEventToBothServices() {
        val screen = Screen.DMVPracticeRoutes(nameRoute = "Harbor loop", stateAbbr = "CA", zip = 90001)

        // Sent straight to the view model, with no UI involved.
        trackingViewModel().trackEvent(ClickEvent.ClickStartDrivingRoutesTestCard(screen))

        val event = "logEvent btn_dmv_practice_routes_start_drive {nameRoute=Harbor loop, stateAbbr=CA, zip=90001}"
        assertEquals(listOf("FirebaseAnalytics: $event", "AppEventsLogger: $event"), logged)
    }

    @Test
    fun eachEventKeepsItsOwnNameWhenAnotherReconfiguresTheSharedConstant() {
        val viewModel = trackingViewModel()
        // Two closes are created before the first is sent; a success for a screen without a prefix
        // follows an onboarding one.
        val first = ClickEvent.ClickClose(Screen.Subscription)
        val second = ClickEvent.ClickClose(Screen.Settings)
        viewModel.trackEvent(first)
        viewModel.trackEvent(second)
        viewModel.trackEvent(UiEvent.SubscriptionSuccess(Screen.OnboardingSubscription))
        viewModel.trackEvent(UiEvent.SubscriptionSuccess(Screen.Main))

        // split(" ")[2] picks the event name from a line such as "FirebaseAnalytics: logEvent
        // btn_settings_close ...", after the tag and logEvent.
        assertEquals(
            listOf("btn_subscription_close", "btn_settings_close", "action_onb_subs_success", "action_success"),
            logged.filter { it.startsWith("FirebaseAnalytics") }.map { it.split(" ")[2] },
        )
    }
}
