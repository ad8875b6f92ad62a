// Stand-in for LevelPlay's init result (com.unity3d.ads-mediation:mediation-sdk LevelPlayConfiguration).
package com.unity3d.mediation

class LevelPlayConfiguration(val appKey: String) {
    override fun toString(): String = "LevelPlayConfiguration(appKey=$appKey)"
}
