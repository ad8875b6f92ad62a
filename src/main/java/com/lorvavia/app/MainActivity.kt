/*
 * Hosts the Compose UI. On create it starts a subscription refresh and, when opened from a
 * notification, cancels that notification and logs the open. It then decides the start screen from
 * whether settings are saved and only afterwards sets the content. Every resume triggers a refresh
 * on the home view model.
 */
package com.lorvavia.app

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.utils.Constants
import app.di.SettingsViewModel
import app.di.SubscriptionViewModel
import app.di.ToggleSubscriptionViewModel
import app.analytics2.UiEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.ui.theme.ButtonStyles.ThemedIcon

class MainActivity : Hilt_MainActivity() {

    internal val navigationViewModel: SettingsViewModel by viewModels()
    private val homeViewModel: ToggleSubscriptionViewModel by viewModels()
    internal val settingsViewModel: SubscriptionViewModel by viewModels()

    /**
     * Awaits a child of lifecycleScope, so if the activity is destroyed first the deferred is
     * cancelled and await throws CancellationException. Example: isSettingsSaved() returning true
     * gives Screen.Main, and false gives Screen.Preview.
     */
    private suspend fun resolveStartScreen(activity: MainActivity): Screen {
        val startDestinationDeferred = activity.lifecycleScope.async {
            activity.navigationViewModel.isSettingsSaved()
        }
        return if (startDestinationDeferred.await()) Screen.Main else Screen.Preview
    }

    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Runs in the view model's scope, so the refresh is tied to that view model's lifetime
        // rather than this coroutine's.
        homeViewModel.viewModelScope.launch(Dispatchers.Main) {
            settingsViewModel.refresh()
        }
        
        // Opened from a notification: dismiss it and report the event
        val notificationId = intent.getIntExtra(Constants.Reminder.NOTIFICATION_ID_CODE_KEY, -1)
        // -1 is the default when the extra is absent, so a normal launch skips both cancelling and
        // logging.
        if (notificationId != -1) {
            val notificationManager = NotificationManagerCompat.from(homeViewModel.contextHolder.context)
            notificationManager.cancel(notificationId)
            homeViewModel.eventTracker.logAction(UiEvent.AppOpenedFromPush)
        }

        // setContent waits until the start screen is resolved. Until then no Compose content is
        // shown, and if the lifecycle ends first it is never set.
        lifecycleScope.launch(Dispatchers.Main) {
            val startDestination = resolveStartScreen(this@MainActivity)
            setContent {
                ThemedIcon {
                    MainActivityContent(this@MainActivity, startDestination)
                }
            }
        }
    }
    
    override fun onResume() {
        super.onResume()
        // Also runs right after the first onCreate, because onResume always follows it.
        homeViewModel.viewModelScope.launch { homeViewModel.refresh() }
    }
}
