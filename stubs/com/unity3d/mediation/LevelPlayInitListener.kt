// Stand-in for LevelPlay's init callback (com.unity3d.ads-mediation:mediation-sdk LevelPlayInitListener).
package com.unity3d.mediation

interface LevelPlayInitListener {
    fun onInitSuccess(configuration: LevelPlayConfiguration)

    fun onInitFailed(error: LevelPlayInitError)
}
