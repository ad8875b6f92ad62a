// Stand-in for LevelPlay's init request (com.unity3d.ads-mediation:mediation-sdk LevelPlayInitRequest).
package com.unity3d.mediation

class LevelPlayInitRequest private constructor(val appKey: String) {

    class Builder(private val appKey: String) {
        fun build(): LevelPlayInitRequest = LevelPlayInitRequest(appKey)
    }
}
