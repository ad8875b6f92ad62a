// Stand-in for Adjust's start configuration (com.adjust.sdk:adjust-android AdjustConfig).
package com.adjust.sdk

import android.content.Context

class AdjustConfig(val context: Context, val appToken: String, val environment: String) {

    var logLevel: LogLevel? = null
        private set

    fun setLogLevel(logLevel: LogLevel) {
        this.logLevel = logLevel
    }

    companion object {
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}
