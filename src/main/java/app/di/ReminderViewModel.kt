/*
 * A single suspend entry point for reminder setup. The caller supplies the context and the
 * permission requester, so the view model holds no Android context of its own.
 */
package app.di

import android.content.Context
import androidx.lifecycle.ViewModel
import app.domain.interaction.ReminderScheduler
import com.lorvavia.app.utils.PermissionRequester
import screen.main.NotificationPermissionRequest

/**
 * Asks for the notification permission, then sets the reminder alarms whatever the answer: the
 * receiver checks the permission when a reminder is due.
 */
class ReminderViewModel(private val reminderScheduler: ReminderScheduler) : ViewModel() {

    suspend fun requestReminders(context: Context, permissionRequester: PermissionRequester) {
        NotificationPermissionRequest(context, permissionRequester)
        // This runs only after the request call returns, because both calls run one after the
        // other in the same coroutine.
        reminderScheduler.scheduleReminders()
    }
}
