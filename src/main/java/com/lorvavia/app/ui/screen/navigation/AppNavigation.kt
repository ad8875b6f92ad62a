package com.lorvavia.app.ui.screen.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the link in the browser (or whichever app handles it).
 */
fun openWebLink(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
