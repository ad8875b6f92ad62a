/*
 * Turns a reminder passed as a JSON extra into a posted notification. It reads and decodes the
 * extra, creates the channel on Android O and later, builds the notification and attaches
 * PendingIntents that open MainActivity. The notification is posted under the fixed id 1001, so
 * each new reminder replaces the previous one. Everything uses the injected ContextHolder's
 * context rather than the one passed to onReceive.
 */
package com.lorvavia.app.reminder

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.lorvavia.app.MainActivity
import com.lorvavia.app.R
import com.lorvavia.app.utils.Constants
import com.lorvavia.app.utils.JsonWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import app.notification.ContextHolder
import app.notification.NotificationActionData
import app.reminder.NotificationReminder

@AndroidEntryPoint
class ReminderReceiver : Hilt_ReminderReceiver() {

  @Inject
  lateinit var systemNotificationCore: ContextHolder

  override fun onReceive(context: Context, intent: Intent?) {
    super.onReceive(context, intent)
    // This shadows the parameter, so all later steps use the holder's context.
    val context = systemNotificationCore.context
    val jsonReminder = intent?.getStringExtra("REMINDER_RECEIVER_DATA_KEY")
    if (jsonReminder != null) {
      // The literal string "null" means no reminder and nothing is posted. Any other string is
      // decoded with the NotificationReminder serializer.
      val reminder = if (jsonReminder.contentEquals("null")) null
      else JsonWrapper.invoke().format.decodeFromString(NotificationReminder.serializer(), jsonReminder)

      if (reminder != null) {
        Timber.d("Reminder is come: $reminder")
        // A single entry with icon 0, so the loop below runs once.
        val actions = listOf(
          NotificationActionData(
            icon = 0,
          ))

        // Channels only exist from API 26. Creating an existing channel id again leaves that
        // channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          val channel = NotificationChannel(
            "Reminder_CHANNEL_ID",
            "Reminder_CHANNEL_ID",
            NotificationManager.IMPORTANCE_DEFAULT,
          )
          val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
          notificationManager.createNotificationChannel(channel)
        }

        val builder =
          NotificationCompat.Builder(context, "Reminder_CHANNEL_ID").apply {
            setChannelId("Reminder_CHANNEL_ID")
            setSmallIcon(R.drawable.ic_steering_wheel)
            setAutoCancel(true)
            setContentTitle(reminder.title)
            setContentText(reminder.bigText)
          }

        // The index offsets the request code, so the first entry uses 31031 + 0 = 31031 and each
        // entry gets its own PendingIntent.
        actions.forEachIndexed { requestCode, action ->
          val notificationIntent = Intent(context, MainActivity::class.java)
          // Passes the same id, 1001, that is used for notify below.
          notificationIntent.putExtra(Constants.Reminder.NOTIFICATION_ID_CODE_KEY, 1001)
          val intent =
            PendingIntent.getActivity(
              context,
              (REQUEST_CODE + requestCode).toInt(),
              notificationIntent,
              PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

          // An entry with no title and no icon becomes the tap target rather than an action
          // button.
          if (action.title.isEmpty() && action.icon == 0) {
            builder.setContentIntent(intent)
          } else {
            builder.addAction(action.icon, action.title, intent)
          }
        }

        val notification = builder.build()
        val permissionNotification =
          ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED

        // Without the permission, the built notification is dropped without any message.
        if (permissionNotification) {
          NotificationManagerCompat.from(context)
            .notify(1001, notification)
        }
      }
    }
  }

  private companion object {
    const val REQUEST_CODE: Long = 31031
  }
}
