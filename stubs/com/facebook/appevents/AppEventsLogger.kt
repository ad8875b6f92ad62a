// Stand-in for Facebook app events (com.facebook.android:facebook-core AppEventsLogger): logs each event through Timber.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import timber.log.Timber

class AppEventsLogger private constructor() {

    fun logEvent(eventName: String, parameters: Bundle?) {
        // Events go only to Timber, with keys sorted, while the Facebook SDK queues them for
        // upload.
        val values = parameters?.keySet()?.sorted()?.associateWith { parameters.get(it) } ?: emptyMap()
        Timber.tag(TAG).i("logEvent %s %s", eventName, values)
    }

    companion object {
        private const val TAG = "AppEventsLogger"

        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger()
    }
}
