/*
 * Helpers that unwrap a Context to its hosting ComponentActivity, check runtime permissions and
 * call back when any is missing, and choose the store a Hilt view model is scoped to.
 */
package com.lorvavia.app.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/**
 * Follows baseContext links while the context is a wrapper; a chain that ends in a non-wrapper
 * gives null, and a plain Activity that is not a ComponentActivity is passed over.
 */
fun Context.findActivity(): ComponentActivity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is ComponentActivity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Returns true only if every permission is granted; an empty array returns true without calling
 * onPermissionRequest, and the callback runs at most once however many permissions are denied.
 */
fun Activity.handlePermissions(
    permissions: Array<String>,
    onPermissionRequest: () -> Unit = {}
): Boolean {
    var hasPermission = true
    for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            hasPermission = false
        }
    }
    if (!hasPermission) {
        onPermissionRequest()
        return false
    }
    return true
}

// Scopes the view model to the hosting activity when one is reachable, otherwise to the current owner.
@Composable
inline fun <reified VM : ViewModel> hiltActivityViewModel(): VM {
    val activity = LocalContext.current.findActivity()
    if (activity != null) {
        return hiltViewModel(activity)
    } else {
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        return hiltViewModel(viewModelStoreOwner)
    }
}
