/*
 * Holds the system splash screen on screen while the remote config loads in the background, then
 * opens MainActivity and closes itself. Each time the activity starts, it also reports the splash
 * screen to a tracking view model.
 */
package com.lorvavia.app

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import app.di.ConfigViewModel
import app.domain.interaction.loadConfig
import app.di.DMVPracticeRoutesViewModel
import com.lorvavia.app.ui.screen.navigation.Screen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@SuppressLint("CustomSplashScreen")
class SplashActivity : Hilt_SplashActivity() {

    private val configViewModel: ConfigViewModel by viewModels()
    private val splashViewModel: DMVPracticeRoutesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }

        // AndroidX requires installSplashScreen before super.onCreate.
        val splash = installSplashScreen()

        super.onCreate(savedInstanceState)
        // Keeps the splash visible until the coroutine below flips the condition.
        splash.setKeepOnScreenCondition { true }

        // Tied to the activity lifecycle, so the work is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch(Dispatchers.Main) {

            // Fetch the remote config before leaving the splash screen
            val configJob = launch(Dispatchers.IO) {
                withContext(Dispatchers.IO) { configViewModel.remoteConfigCase.loadConfig(false) }
            }
            // Suspends until the config load finishes, so MainActivity never starts before it.
            configJob.join()
            Timber.d("Remote config loaded")

            splash.setKeepOnScreenCondition { false }

            startActivity(Intent(
                this@SplashActivity,
                MainActivity::class.java
            ).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
            // Removes the splash from the back stack so Back cannot return to it.
            finish()
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning to this activity reports the screen again.
        splashViewModel.trackScreen(Screen.Splash)

    }
}
