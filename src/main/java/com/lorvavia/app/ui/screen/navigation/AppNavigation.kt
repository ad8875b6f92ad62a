/*
 * Two helpers that send a URL out as an ACTION_VIEW intent from the given context.
 */
package com.lorvavia.app.ui.screen.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.lorvavia.app.R

/**
 * Opens the link in the browser (or whichever app handles it).
 */
fun openWebLink(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Opens a `google.navigation:` link in the Google Maps app. Without the app a toast says so.
 */
fun openGoogleMaps(context: Context, url: String) {
    try {
        // setPackage limits the intent to the Maps app. When that app is absent, startActivity
        // throws ActivityNotFoundException and the toast is shown; no other app opens the link.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage("com.google.android.apps.maps"))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, R.string.google_map_not_installed, Toast.LENGTH_SHORT).show()
    }
}
