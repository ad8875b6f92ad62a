// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): logs each event through Timber.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import timber.log.Timber

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        // Events go only to Timber, with keys sorted, while Firebase queues them for upload;
        // getInstance ignores its context.
        val values = params?.keySet()?.sorted()?.associateWith { params.get(it) } ?: emptyMap()
        Timber.tag(TAG).i("logEvent %s %s", name, values)
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
