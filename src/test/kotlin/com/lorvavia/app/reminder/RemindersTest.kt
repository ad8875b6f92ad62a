/*
 * Checks the reminder chain. Reaching home requests the notification permission and schedules
 * seven alarms, and a fired alarm posts notification 1001, whose intent opens MainActivity
 * carrying that id. No notification is posted when the permission is denied, and a boot broadcast
 * schedules the alarms again. Alarms and notifications are read from Robolectric's shadows on
 * every access. Providers are installed before each test, and the shared DataStore is reset
 * afterwards.
 */
package com.lorvavia.app.reminder

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.domain.interaction.ReminderScheduler
import com.lorvavia.app.MainActivity
import com.lorvavia.app.MainApplication
import com.lorvavia.app.ManifestProviders
import com.lorvavia.app.R
import com.lorvavia.app.waitFor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemindersTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val component get() = (app as MainApplication).generatedComponent() as AppComponent
    /**
     * A getter, so each read returns the alarms scheduled at that moment.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() = ManifestProviders.install()

    /** The process keeps one DataStore across tests: leave it as a fresh install has it. */
    @After
    fun tearDown() = runBlocking { component.preferencesHelperProvider.get().reset() }

    /** The whole days between now and each alarm, in order. */
    private fun alarmDays(since: Long) =
        alarms.map { Math.round((it.triggerAtTime - since).toDouble() / TimeUnit.DAYS.toMillis(1)) }.sorted()

    @Test
    fun homeAsksForNotificationsAndSetsSevenReminders() {
        val settings = component.userDataRepositoryProvider.get()
        runBlocking {
            settings.saveStateAbbr("CA")
            settings.saveVehicle("car")
            settings.saveLanguage("en")
        }
        // Taken before launch, so each alarm lies slightly more than its whole number of days
        // ahead.
        val now = System.currentTimeMillis()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitFor { compose.onAllNodesWithText(app.getString(R.string.basic_questions)).fetchSemanticsNodes().isNotEmpty() }
            waitFor { alarms.size == 7 }
            // The seven alarms fall 1, 3, 5, 7, 10, 14 and 30 days after now.
            assertEquals(listOf(1L, 3L, 5L, 7L, 10L, 14L, 30L), alarmDays(now))
            scenario.onActivity {
                // The activity must have asked for POST_NOTIFICATIONS on its way to home.
                assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(it).lastRequestedPermission.requestedPermissions)
            }
        }
    }

    @Test
    fun deliveredAlarmPostsTheReminderThatOpensMainActivity() {
        // Granted so that posting the reminder is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Schedules directly, without any screen, so only the alarm-to-notification step is
        // tested.
        ReminderScheduler(app).scheduleReminders()

        val alarm = alarms.first()
        // The first alarm in the shadow's list is fired, and idling the main looper runs what it
        // delivers.
        shadowOf(app.getSystemService(AlarmManager::class.java)).fireAlarm(alarm)
        ShadowLooper.idleMainLooper()

        // The reminder is posted under 1001, the same id that StartTest's reminder launch cancels.
        val notification = notifications.getNotification(1001)!!
        assertEquals("Reminder_CHANNEL_ID", notification.channelId)
        assertEquals(R.drawable.ic_steering_wheel, notification.smallIcon.resId)
        val titles = listOf(R.string.reminder_title_one, R.string.reminder_title_two, R.string.reminder_title_three,
            R.string.reminder_title_four, R.string.reminder_title_five).map { app.getString(it) }
        // Which of the five titles is used isn't fixed, so only membership among them is checked.
        assertTrue(shadowOf(notification).contentTitle.toString() in titles)
        val open = shadowOf(notification.contentIntent)
        assertTrue(open.isActivity)
        assertEquals(MainActivity::class.java.name, open.savedIntent.component!!.className)
        // The default of -1 makes a missing extra fail.
        assertEquals(1001, open.savedIntent.getIntExtra("NOTIFICATION_ID_CODE_KEY", -1))
    }

    @Test
    fun withoutNotificationPermissionTheReminderIsNotPosted() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ReminderScheduler(app).scheduleReminders()

        // The alarm still fires without the permission; only the posting must be skipped.
        shadowOf(app.getSystemService(AlarmManager::class.java)).fireAlarm(alarms.first())
        ShadowLooper.idleMainLooper()

        assertNull(notifications.getNotification(1001))
    }

    @Test
    fun bootCompletedSetsTheRemindersAgain() {
        val now = System.currentTimeMillis()
        // setPackage directs the broadcast to this app's receivers, and waitFor pumps the main
        // looper until seven alarms exist.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        waitFor { alarms.size == 7 }
        assertEquals(listOf(1L, 3L, 5L, 7L, 10L, 14L, 30L), alarmDays(now))
    }
}
