/*
 * Reschedules reminders once the device finishes booting. Only the boot-completed action calls
 * scheduleReminders, and any other action is logged and ignored.
 */
package com.lorvavia.app.receiver

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import app.domain.interaction.ReminderScheduler
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class OnBootBroadcastReceiver : Hilt_OnBootBroadcastReceiver() {

    @Inject
    lateinit var alarmReminderCase: ReminderScheduler

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt's generated base injects alarmReminderCase here, so this call must come before the
        // scheduler is used.
        super.onReceive(context, intent)
        Timber.d("Receiver action = ${intent.action}")
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED -> alarmReminderCase.scheduleReminders()
            else -> Unit
        }
    }
}
