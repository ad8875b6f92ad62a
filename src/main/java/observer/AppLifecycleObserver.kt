/*
 * A DefaultLifecycleObserver whose only work is debug logging on start and on stop.
 */
package observer

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

/**
 * Follows the process lifecycle: logs when the app comes to the foreground and goes to the
 * background.
 */
class AppLifecycleObserver(private val application: () -> Application) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        // The application lambda runs at each callback, so the Application is resolved when the
        // event arrives, not when the observer is built.
        Timber.d("${application().packageName} moved to the foreground")
    }

    override fun onStop(owner: LifecycleOwner) {
        Timber.d("${application().packageName} moved to the background")
    }
}
