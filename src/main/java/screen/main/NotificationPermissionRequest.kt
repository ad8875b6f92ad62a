/*
 * Requests notification permission through the activity behind a context. The request is passed to
 * handlePermissions as a callback, which calls a variant-0 MultiActionCallback to forward the
 * permission array to the PermissionRequester. The requested names are logged before handing off.
 */
package screen.main

import android.Manifest
import android.content.Context
import android.os.Build
import com.lorvavia.app.utils.PermissionRequester
import com.lorvavia.app.utils.findActivity
import com.lorvavia.app.utils.handlePermissions
import timber.log.Timber

internal suspend fun NotificationPermissionRequest(
    context: Context,
    permissionRequester: PermissionRequester,
) {
    val requester =
        MultiActionCallback(variant = 0, target = permissionRequester)
    // Below TIRAMISU the array is empty, and the request still goes through.
    val permissions = buildList {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
        .toTypedArray()
    // If the context resolves to no activity, nothing is requested and only a warning is logged.
    val activity = context.findActivity()
    if (activity != null) {
        Timber.i("Request Permissions: ${permissions.joinToString { it }}")
        activity.handlePermissions(
            permissions = permissions,
            onPermissionRequest = { requester(permissions) },
        )
    } else {
        Timber.w("Request Permissions: no activity")
    }
}
