// Stand-in for Adjust attribution (com.adjust.sdk:adjust-android Adjust): logs the start it is given through Timber.
package com.adjust.sdk

import timber.log.Timber

object Adjust {

    @JvmStatic
    fun initSdk(adjustConfig: AdjustConfig) {
        // Nothing is tracked here, while Adjust's initSdk starts the SDK and its session tracking.
        Timber.tag("Adjust").i("initSdk %s %s %s", adjustConfig.appToken, adjustConfig.environment, adjustConfig.logLevel)
    }
}
