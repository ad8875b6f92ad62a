// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): logs what it is given through Timber.
package com.google.firebase.crashlytics

import timber.log.Timber

class FirebaseCrashlytics private constructor() {

    fun setUserId(identifier: String) {
        // The id is only logged here, while Crashlytics attaches it to later crash reports.
        Timber.tag(TAG).i("setUserId %s", identifier)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
