// Stand-in for the LevelPlay SDK entry point (com.unity3d.ads-mediation:mediation-sdk LevelPlay): keeps the metadata and answers init on the main thread.
package com.unity3d.mediation

import android.content.Context
import android.os.Handler
import android.os.Looper
import timber.log.Timber

object LevelPlay {

    private val metaData = mutableMapOf<String, String>()

    @JvmStatic
    fun setMetaData(key: String, value: String) {
        metaData[key] = value
    }

    @JvmStatic
    fun init(context: Context, initRequest: LevelPlayInitRequest, initListener: LevelPlayInitListener) {
        Timber.tag("LevelPlay").i("init %s %s", initRequest.appKey, metaData)
        Handler(Looper.getMainLooper()).post {
            // No network call is made: any non-empty key succeeds here, while LevelPlay first
            // fetches its configuration from its servers.
            if (initRequest.appKey.isEmpty()) {
                initListener.onInitFailed(LevelPlayInitError(INIT_ERROR_NO_APP_KEY, "No app key"))
            } else {
                initListener.onInitSuccess(LevelPlayConfiguration(initRequest.appKey))
            }
        }
    }

    private const val INIT_ERROR_NO_APP_KEY = 2010
}
