// Stand-in for LevelPlay's ad description (com.unity3d.ads-mediation:mediation-sdk LevelPlayAdInfo).
package com.unity3d.mediation

class LevelPlayAdInfo(val adUnitId: String) {
    override fun toString(): String = "LevelPlayAdInfo(adUnitId=$adUnitId)"
}
