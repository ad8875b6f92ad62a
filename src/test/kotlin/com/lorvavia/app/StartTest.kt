/*
 * Checks where the app starts. A fresh install goes from the launcher activity to MainActivity's
 * preview screen, saved settings start directly on the main screen, and a launch carrying a
 * reminder's notification id removes that notification. Providers are installed before each test,
 * and the shared DataStore is reset afterwards so that one test's saved settings don't change
 * where the next one starts.
 */
package com.lorvavia.app

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() = ManifestProviders.install()

    /** The process keeps one DataStore across tests: clear what a test saved. */
    @After
    fun tearDown() = runBlocking {
        ((app as MainApplication).generatedComponent() as AppComponent).preferencesHelperProvider.get().reset()
    }

    /** MainActivity sets its content once the start screen is resolved on IO. */
    private fun waitForText(text: String) = waitFor {
        runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess
    }

    @Test
    fun launcherOnFreshInstallEndsInMainActivityShowingPreview() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // As in PaywallsTest, the launcher only records the activity it starts, so the test
        // launches that intent itself after checking it names MainActivity.
        ActivityScenario.launch<Activity>(launch).use {
            var next: Intent? = null
            waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
            assertEquals(MainActivity::class.java.name, next!!.component!!.className)
            ActivityScenario.launch<MainActivity>(next).use {
                // On a fresh install, the preview title is the first text to wait for.
                waitForText(app.getString(R.string.preview_title))
            }
        }
    }

    @Test
    fun launchFromReminderCancelsItsNotification() {
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // Notification 1001 on the reminder channel is posted first so that its removal can be
        // observed.
        manager.notify(1001, NotificationCompat.Builder(app, "Reminder_CHANNEL_ID").setSmallIcon(R.mipmap.ic_launcher).build())
        // The extra carries the same key and id that a reminder's content intent carries, which
        // RemindersTest checks.
        val intent = Intent(app, MainActivity::class.java).putExtra("NOTIFICATION_ID_CODE_KEY", 1001)
        ActivityScenario.launch<MainActivity>(intent).use {
            // Passes only once the manager no longer holds 1001, which means the launch has
            // cancelled it.
            waitFor { shadowOf(manager).getNotification(1001) == null }
        }
    }

    @Test
    fun savedSettingsStartOnMain() {
        val settings = ((app as MainApplication).generatedComponent() as AppComponent).userDataRepositoryProvider.get()
        runBlocking {
            settings.saveStateAbbr("CA")
            settings.saveVehicle("car")
            settings.saveLanguage("en")
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(app.getString(R.string.basic_questions))
            // Once home shows, the preview must be absent: saved settings skip it entirely.
            compose.onNodeWithText(app.getString(R.string.preview_title)).assertDoesNotExist()
        }
    }
}
