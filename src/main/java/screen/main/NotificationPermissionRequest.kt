package screen.main

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.lorvavia.app.utils.PermissionRequester
import com.lorvavia.app.utils.findActivity
import com.lorvavia.app.utils.handlePermissions
import kotlinx.coroutines.launch
import logging.AppLogger
import viewmodels.PermissionsManager
import app.di.SubscriptionViewModel
import app.di.ToggleSubscriptionViewModel

private suspend fun NotificationPermissionRequest(
    cardsState: ToggleSubscriptionViewModel,
    statsState: SubscriptionViewModel,
    settingsState: PermissionsManager,
    context: Context,
    permissionRequester: PermissionRequester,
) {
    // reset is called before either refresh is launched.
    cardsState.reset()
    // Both refreshes run in their view models' scopes, so they outlive this function and run
    // alongside the permission request.
    cardsState.viewModelScope.launch {
        cardsState.refresh()
    }
    statsState.viewModelScope.launch {
        statsState.refresh()
    }
    val requester =
        MultiActionCallback(variant = 0, target = permissionRequester)
    // Below UPSIDE_DOWN_CAKE the array is empty, and the request still goes through.
    val permissions = buildList {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            add(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
        .toTypedArray()
    val activity = context.findActivity()
    if (activity != null) {
        AppLogger.info("Request Permissions: ${permissions.joinToString { it }}")
        activity.handlePermissions(
            permissions = permissions,
            onResult = { requester(permissions) },
        )
    } else {
        // Without an activity, no permission request is made.
        AppLogger.warn()
    }
}
