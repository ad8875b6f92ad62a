// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads MobileAds): logs the settings it is given through Timber.
package com.google.android.gms.ads

import android.content.Context
import timber.log.Timber

object MobileAds {

    @JvmStatic
    fun initialize(context: Context) {
        // No SDK starts here, unlike Google Mobile Ads, which initializes its adapters on this
        // call.
        Timber.tag(TAG).i("initialize %s", context.packageName)
    }

    @JvmStatic
    fun setAppVolume(volume: Float) {
        Timber.tag(TAG).i("setAppVolume %s", volume)
    }

    @JvmStatic
    fun setAppMuted(muted: Boolean) {
        Timber.tag(TAG).i("setAppMuted %s", muted)
    }

    private const val TAG = "MobileAds"
}
