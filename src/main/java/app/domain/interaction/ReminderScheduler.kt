/*
 * Builds seven notification reminders, set for 1, 3, 5, 7, 10, 14 and 30 days ahead, each with a
 * title and text picked at random from five string resource pairs. It then cancels earlier
 * reminder alarms and schedules the new ones through AlarmUtils. Cancelling starts at the base
 * request code and counts upward, which matches the way scheduling numbers its alarms as base plus
 * list index. Each reminder travels to ReminderReceiver as a JSON string in the intent extras.
 */
package app.domain.interaction

import android.content.Context
import android.content.Intent
import app.reminder.NotificationReminder
import com.lorvavia.app.R
import com.lorvavia.app.reminder.ReminderReceiver
import com.lorvavia.app.utils.AlarmUtils
import com.lorvavia.app.utils.Constants
import com.lorvavia.app.utils.EmptyListSerializer
import com.lorvavia.app.utils.JsonWrapper
import java.util.Calendar
import kotlin.reflect.typeOf
import timber.log.Timber

class ReminderScheduler(
    private val context: Context
) {
    fun scheduleReminders() {
        // Offsets in days are added to the current time, so each reminder fires at the time of day
        // when this method was called. For example, 7 gives exactly one week from now.
        val dayOfReminder = listOf(1, 3, 5, 7, 10, 14, 30)
        val reminders = dayOfReminder.map { day ->
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, day)

            val reminder1Title = context.getString(R.string.reminder_title_one)
            val reminder1Text = context.getString(R.string.reminder_text_one)
            val reminder2Title = context.getString(R.string.reminder_title_two)
            val reminder2Text = context.getString(R.string.reminder_text_two)
            val reminder3Title = context.getString(R.string.reminder_title_three)
            val reminder3Text = context.getString(R.string.reminder_text_three)
            val reminder4Title = context.getString(R.string.reminder_title_four)
            val reminder4Text = context.getString(R.string.reminder_text_four)
            val reminder5Title = context.getString(R.string.reminder_title_five)
            val reminder5Text = context.getString(R.string.reminder_text_five)
            // Each reminder draws from 1..5 on its own, so two reminders can share the same text;
            // the else branch covers 5.
            val (title, text) = when ((1..5).shuffled().first()) {
                1 -> Pair(reminder1Title, reminder1Text)
                2 -> Pair(reminder2Title, reminder2Text)
                3 -> Pair(reminder3Title, reminder3Text)
                4 -> Pair(reminder4Title, reminder4Text)
                else -> {
                    Pair(reminder5Title, reminder5Text)
                }
            }
            NotificationReminder(
                title = title,
                text = text,
                bigText = text,
                time = calendar
            )
        }

        // cancel any existing alarms
        var cancelAlarmCode = Constants.Reminder.REQUEST_CODE_ALARM_REMINDER
        val cancelIntent = Intent(context, ReminderReceiver::class.java)
        // The walk checks the base code, then base+1 and so on, and stops at the first code for
        // which cancelAlarm returns false. Only an unbroken run of codes from the base is cleared.
        while (AlarmUtils.cancelAlarm(context, cancelIntent, cancelAlarmCode)) {
            // keep cancelling all alarms till we cannot anymore (AKA, there's no more previous alarm)
            Timber.d("Cancelled alarm $cancelAlarmCode")
            cancelAlarmCode++
        }

        // Indices 0 to 6 give request codes base to base+6, the run that the cancel loop walks on
        // the next call.
        reminders.forEachIndexed { index, reminder ->
            val intent = Intent(context, ReminderReceiver::class.java)
            // unique request code per reminder
            intent.putExtra(
                "REMINDER_RECEIVER_CODE_KEY",
                Constants.Reminder.REQUEST_CODE_ALARM_REMINDER + index
            )

            val serializedReminderData: String = if ((reminder as Any) == emptyList<NotificationReminder>()) {
                JsonWrapper().format
                    .encodeToString(EmptyListSerializer, (reminder as Any) as List<Nothing>)
            } else {
                JsonWrapper().toJson(
                    reminder,
                    typeOf<NotificationReminder>()
                )
            }
            intent.putExtra("REMINDER_RECEIVER_DATA_KEY", serializedReminderData)

            // Epoch milliseconds of the day offset computed above.
            val alarmTime: Long = reminder.time.timeInMillis
            // Reads back the code stored above, so the PendingIntent request code matches the
            // extra. The -1 default is never used because the key was just set.
            val pendingIntentCode =
                intent.getIntExtra("REMINDER_RECEIVER_CODE_KEY", -1)
            // Allow WhileIdle to ensure the reminder works in doze mode
            val isSuccess =
                AlarmUtils.setAlarmAllowWhileIdle(context, intent, 0, pendingIntentCode, alarmTime, true)
            Timber.d("Set reminder Alarm: isSuccess = $isSuccess, date = ${reminder.time.time}")
        }
    }
}
