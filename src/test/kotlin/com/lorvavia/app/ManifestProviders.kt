/*
 * Reads the provider entries of the app's own manifest and sets each one up under its authority,
 * with higher initOrder values created first. A manifest without providers gives an empty list
 * through orEmpty, and then nothing is created.
 */
package com.lorvavia.app

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric

/**
 * Creates the manifest's content providers (Firebase's and androidx.startup's initialisers) in
 * initOrder, as Android does when the process starts; Robolectric doesn't create them.
 */
object ManifestProviders {
    fun install() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val providers = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        providers.sortedByDescending { it.initOrder }.forEach {
            // Class.forName throws for a provider class that is not on the test classpath, and
            // that failure ends the test.
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }
}
