/*
 * Runs a one-shot data load inside a foreground service. onCreate passes the key lists of three
 * Constants maps to processJsonDataCase.processJson and calls stopSelf once that call returns.
 * onStartCommand separately registers a low-importance notification channel, builds a notification
 * and promotes the service to the foreground. Both coroutines run in lifecycleScope on the main
 * thread and are cancelled when the service's lifecycle is destroyed.
 */
package com.lorvavia.app.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.lifecycle.lifecycleScope
import com.lorvavia.app.R
import com.lorvavia.app.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import notification.SystemNotificationCore
import timber.log.Timber
import usecase.ProcessJsonDataCase

@AndroidEntryPoint
internal class LoaderForegroundService : Hilt_LoaderForegroundService() {

    @Inject lateinit var processJsonDataCase: ProcessJsonDataCase
    @Inject lateinit var systemNotificationCore: SystemNotificationCore

    override fun onCreate() {
        super.onCreate()
        LOG.a("onCreate")

        // Each list keeps its map's iteration order, so processJson sees the keys in the order
        // Constants defines them.
        val stateListAbbr: List<String> = Constants.abbrAndNameStateMap.keys.toList()
        val listVehicleType: List<String> = Constants.vehicleTypeAndStringCodeMap.keys.toList()
        val listTranslationTexts: List<String> = Constants.langCodeAndNameMap.keys.toList()

        val coroutineScope = lifecycleScope
        coroutineScope.launch {
            processJsonDataCase.processJson(
                stateListAbbr,
                listVehicleType,
                listTranslationTexts
            )
            // Reached only after processJson completes, so the service ends itself as soon as the
            // load finishes.
            stopSelf()
        }
    }

    override fun onDestroy() {
        LOG.a("onDestroy")
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LOG.a("onStartCommand = startId = $startId")
        super.onStartCommand(intent, flags, startId)

        lifecycleScope.launch {
            val context = systemNotificationCore.context
            // Notification channels exist only from API 26. Creating a channel with an id that
            // already exists updates it instead of adding a duplicate, so repeating this on every
            // start command is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "LoaderForegroundService_CHANNEL_ID",
                    "LoaderForegroundService",
                    NotificationManager.IMPORTANCE_LOW
                )
                channel.setShowBadge(false)
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }
            // This id must match the channel id above; otherwise, on API 26+, the notification is
            // posted to a channel that doesn't exist.
            val notification = NotificationCompat.Builder(context, "LoaderForegroundService_CHANNEL_ID")
                .setSmallIcon(R.drawable.ic_steering_wheel)
                .build()
            // The data-sync type constant exists only from API 30; older releases get 0.
            val foregroundServiceType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            } else {
                0
            }
            // The notification id is fixed at 1000, so every later start reuses the same
            // notification instead of posting a new one.
            ServiceCompat.startForeground(
                this@LoaderForegroundService,
                1000,
                notification,
                foregroundServiceType
            )
        }
        // START_STICKY lets the system recreate a killed service and call onStartCommand again
        // with a null intent.
        return START_STICKY
    }

    private companion object {
        val LOG: Timber.Forest = Timber.apply { tag("LoaderForegroundService") }
    }
}
