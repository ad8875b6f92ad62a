/*
 * Lifecycle observer that owns an ActivityResultRegistry launcher for several permissions at once
 * and passes each result map, permission to granted flag, to onPermissionsResult. The launcher
 * exists only between onCreate and onDestroy, so requestPermissions must be called after onCreate.
 * The companion list is shared by all instances and is guarded by the companion lock.
 */
package com.lorvavia.app.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference
import java.util.UUID

class PermissionRequester(
    private val registry: ActivityResultRegistry,
    private val onPermissionsResult: (Map<String, @JvmSuppressWildcards Boolean>) -> Unit
) : DefaultLifecycleObserver {
    // on below line we are defining a variable.
    private lateinit var permissionsRequestLauncher: ActivityResultLauncher<Array<String>>

    override fun onCreate(owner: LifecycleOwner) {
        // on below line we are initializing
        // our multiple permission request launcher.
        permissionsRequestLauncher =
            registry.register(
                "permissionsRequestLauncher-${UUID.randomUUID()}",
                ActivityResultContracts.RequestMultiplePermissions()
            ) { resultsMap ->
                onPermissionsResult.invoke(resultsMap)
            }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // on below line we are unregistering
        // our request launcher.
        permissionsRequestLauncher.unregister()
        synchronized(Companion) {
            pendingRequests.removeIf { it.get() == this }
        }
    }

    fun requestPermissions(
        permissions: Array<String>
    ) = permissionsRequestLauncher.launch(permissions.toMutableList().toTypedArray())

    companion object {
        private var pendingRequests: MutableList<WeakReference<PermissionRequester>> =
            mutableListOf()
    }
}
