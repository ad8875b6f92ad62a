@file:JvmName("PermissionRequesterKt")

package com.lorvavia.app.utils

import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner

/**
 * Builds one requester per composition and attaches it to the current lifecycle; a missing
 * registry owner throws.
 */
@Composable
fun reminderPermissionsRequester(
    onPermissionsResult: (Map<String, Boolean>) -> Unit
): PermissionRequester {
    // on below line we are requesting for current lifecycle owner.
    val lifecycleOwner = LocalLifecycleOwner.current
    // on below line we are requesting for activity result registry owner.
    val nestedRegistryOwner = LocalActivityResultRegistryOwner.current
    // on below line we are initializing a variable request.
    val permissionsRequester = remember {
        // on below line we are initializing our request.
        PermissionRequester(nestedRegistryOwner!!.activityResultRegistry) { onPermissionsResult(it) }
    }

    // on below line we are creating our disposable effect.
    DisposableEffect(lifecycleOwner) {
        // on below line we are adding our lifecycle owner.
        lifecycleOwner.lifecycle.addObserver(permissionsRequester)
        // on below line we are calling on dispose method.
        onDispose {
            // Removing the observer sends it no further lifecycle events.
            lifecycleOwner.lifecycle.removeObserver(permissionsRequester)
        }
    }
    return permissionsRequester
}
