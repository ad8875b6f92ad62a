/*
 * Schedules and cancels broadcast alarms that can fire while the device is idle. Each alarm is
 * identified by a PendingIntent built from the caller's intent and request code. Looking that
 * PendingIntent up with FLAG_NO_CREATE shows whether one already exists, which is how
 * setAlarmAllowWhileIdle skips rescheduling and how cancelAlarm finds what to cancel.
 */
package com.lorvavia.app.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_NO_CREATE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT

object AlarmUtils {

    enum class AlarmTarget {
        Broadcast
    }

    fun setAlarmAllowWhileIdle(
        context: Context,
        intent: Intent,
        type: Int,
        requestCode: Int,
        triggerAtMilliseconds: Long,
        forceUpdate: Boolean,
        alarmTarget: AlarmTarget = AlarmTarget.Broadcast
    ): Boolean {
        val appContext = context.applicationContext
        // Without forceUpdate, an existing matching PendingIntent means the alarm counts as set,
        // so it is left alone and false is returned.
        if (!forceUpdate && isActive(appContext, intent, requestCode, alarmTarget)) {
            return false
        }
        val alarmManager: AlarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val pendingIntent = createPendingIntent(appContext, intent, requestCode, alarmTarget)

        // From Android 12, exact alarms need the exact-alarm permission, so without it the inexact
        // idle-allowed call is used and the system may deliver later than triggerAtMilliseconds.
        if (SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(type, triggerAtMilliseconds, pendingIntent)
        } else {
            alarmManager.setExactAndAllowWhileIdle(type, triggerAtMilliseconds, pendingIntent)

        }

        return true
    }

    fun cancelAlarm(
        context: Context,
        intent: Intent,
        requestCode: Int,
        alarmTarget: AlarmTarget = AlarmTarget.Broadcast
    ): Boolean {
        val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = getExistingPendingIntent(context, intent, requestCode, alarmTarget)
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent)
            return true
        }
        return false
    }

    private fun createPendingIntent(context: Context, intent: Intent, requestCode: Int, alarmTarget: AlarmTarget): PendingIntent {
        return when(alarmTarget) {
            // FLAG_UPDATE_CURRENT keeps one PendingIntent per intent and request code while
            // replacing its extras with those of the new intent.
            AlarmTarget.Broadcast -> PendingIntent.getBroadcast(context, requestCode, intent, FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT)!!
        }
    }

    private fun getExistingPendingIntent(context: Context, intent: Intent, requestCode: Int, alarmTarget: AlarmTarget): PendingIntent? {
        return when(alarmTarget) {
            // FLAG_NO_CREATE returns null instead of creating a PendingIntent when no match
            // exists.
            AlarmTarget.Broadcast -> PendingIntent.getBroadcast(context, requestCode, intent, FLAG_IMMUTABLE or FLAG_NO_CREATE)
        }
    }

    private fun isActive(context: Context, intent: Intent, requestCode: Int, alarmTarget: AlarmTarget) =
        getExistingPendingIntent(context, intent, requestCode, alarmTarget) != null
}
