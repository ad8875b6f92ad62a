/*
 * Wraps the steps a test takes as one user: it saves settings through the app's own dependency
 * graph, launches from the launcher intent, then finds and acts on Compose semantics nodes across
 * every window. Everything rests on waitUntil, which advances the paused main looper in 16 ms
 * steps and lays out all compose roots before each check, so work posted to the main thread or
 * resumed from IO threads becomes visible. saveSettings must run before launch and forget after
 * the test, and the scenario that launch returns must be closed by the caller.
 */
package screen.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingClientWrapper
import app.di.AppComponent
import com.lorvavia.app.MainActivity
import com.lorvavia.app.MainApplication
import com.lorvavia.app.ManifestProviders
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/**
 * A user whose state, vehicle and language are saved, starting the app from its launcher (the
 * splash loads Remote Config, then opens MainActivity), and what that user sees and taps. No
 * compose test rule: the screens run on the app's own main-thread dispatcher, as on a device, and
 * every compose root (the activity's and its sheets' windows) is read through its semantics.
 */
class ReturningUser {
    val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is a getter, so each use casts the current application's generated component again
     * rather than keeping one.
     */
    val component get() = (app as MainApplication).generatedComponent() as AppComponent

    fun saveSettings() {
        ManifestProviders.install()
        // Blocks until the three values are stored, so the app finds a saved state, vehicle and
        // language when it starts.
        runBlocking {
            component.userDataRepositoryProvider.get().run {
                saveStateAbbr("CA")
                saveVehicle("car")
                saveLanguage("en")
            }
        }
    }

    /** The process keeps one DataStore and one store stand-in across tests: leave them as a fresh install has them. */
    fun forget() {
        runBlocking { component.preferencesHelperProvider.get().reset() }
        BillingClientWrapper.instance = null
    }

    fun launch(): ActivityScenario<MainActivity> {
        // Holds the splash's outgoing intent: reading nextStartedActivity takes the intent off
        // Robolectric's queue, so it has to be kept on the first non-null read.
        var next: Intent? = null
        // Robolectric only records startActivity, so MainActivity is launched from the caught
        // intent below, after use has closed the splash scenario.
        ActivityScenario.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        }
        // next is set by this point, because waitUntil throws when no activity was started.
        return ActivityScenario.launch(next!!)
    }

    /**
     * Pumps the main looper a frame at a time (work on Dispatchers.IO resumes there) and lays the
     * compose roots out, as drawing would, until the condition holds.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun waitUntil(condition: () -> Boolean) {
        // At most 400 rounds: the looper clock moves 16 ms per round (6.4 s in all) and the test
        // thread sleeps 25 ms per round (10 s in all), which gives IO threads real time to
        // progress.
        repeat(400) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            // Layout runs before the check, so the semantics reflect the latest composition.
            roots().forEach { it.measureAndLayoutForTest() }
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met")
    }

    /** The compose roots of every window on screen: the activity's and its sheets'. */
    private fun roots(): List<ViewRootForTest> {
        fun find(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
            else -> emptyList()
        }
        // WindowManagerGlobal keeps the root view of every attached window in its private mViews
        // list, so dialogs and sheets are found along with the activity.
        val windows: List<View> = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews")
        // A copy of the list is walked, and find stops at the first compose root on each branch.
        return windows.toList().flatMap { find(it) }
    }

    fun nodes(matcher: SemanticsMatcher): List<SemanticsNode> {
        // Lists each node before its descendants, depth first.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return roots().flatMap { all(it.semanticsOwner.rootSemanticsNode) }.filter { matcher.matches(it) }
    }

    fun waitFor(matcher: SemanticsMatcher) = waitUntil { nodes(matcher).isNotEmpty() }

    fun click(matcher: SemanticsMatcher) {
        // Matching nodes without an OnClick action are passed over, so the wait lasts until a
        // clickable match exists.
        waitUntil { nodes(matcher).any { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        // Nodes are read again after the wait, and the action is called directly on the test
        // thread; nothing else runs until the next waitFor pumps the looper.
        nodes(matcher).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
    }

    /** Scrolls the lazy list or grid on screen to [index]. */
    fun scrollToIndex(index: Int) {
        val list = SemanticsMatcher("scrolls to index") { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        waitFor(list)
        // With several scrollable lists on screen, the first one in root and tree order is
        // scrolled.
        nodes(list).first().config[SemanticsActions.ScrollToIndex].action!!(index)
    }
}
