package app.reminder

import java.util.Calendar
import kotlinx.serialization.Serializable

/**
 * Every field is optional in the JSON: a missing title or text stays null and a missing time
 * becomes the current time. The time is stored as epoch milliseconds.
 */
@Serializable
data class NotificationReminder (
        val title: String? = null,
        val text: String? = null,
        val bigText: String? = null,
        @Serializable(with = CalendarSerializer::class)
        val time: Calendar = Calendar.getInstance()
)
