/*
 * Sets up process-wide services at startup. The JSON parser from the Hilt entry point is handed to
 * JsonWrapper. Crash reports are tagged with the default locale, a process lifecycle observer is
 * registered, and the Adjust SDK starts in production mode with warning-level logging.
 */
package com.lorvavia.app

import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.lorvavia.app.utils.JsonWrapper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.EntryPointAccessors
import app.content.ContentCallbacks
import java.util.Locale
import observer.AppLifecycleObserver

class MainApplication : Hilt_MainApplication() {

  override fun onCreate() {
    super.onCreate()
    // super.onCreate() runs first so Hilt injection is ready before the entry point is read.
    JsonWrapper.initialize(
      EntryPointAccessors.fromApplication(applicationContext, ContentCallbacks::class.java).provideJsonParser(),
    )
    FirebaseCrashlytics
      .getInstance()
      .setUserId(Locale.getDefault().toString())

    ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver { this@MainApplication })

    with(AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN",
      AdjustConfig.ENVIRONMENT_PRODUCTION)
    ) {
      setLogLevel(LogLevel.WARN)
      Adjust.initSdk(this) }
  }
}
