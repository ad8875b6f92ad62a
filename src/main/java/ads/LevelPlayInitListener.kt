/*
 * Implements the LevelPlay SDK's init callbacks by writing the configuration on success, or the
 * error on failure, to Timber's log.
 */
package ads

import com.unity3d.mediation.LevelPlayConfiguration
import com.unity3d.mediation.LevelPlayInitError
import timber.log.Timber

/**
 * Logs the outcome of the LevelPlay start.
 */
class LevelPlayInitListener : com.unity3d.mediation.LevelPlayInitListener {
    override fun onInitSuccess(configuration: LevelPlayConfiguration) {
        Timber.d("LevelPlay init success %s", configuration)
    }

    override fun onInitFailed(error: LevelPlayInitError) {
        // Failure is logged at the same debug level as success.
        Timber.d("LevelPlay init failed %s", error)
    }
}
