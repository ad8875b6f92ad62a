// Stand-in for LevelPlay's ad failure (com.unity3d.ads-mediation:mediation-sdk LevelPlayAdError).
package com.unity3d.mediation

class LevelPlayAdError(val adUnitId: String, val errorCode: Int, val errorMessage: String) {
    override fun toString(): String = "LevelPlayAdError(adUnitId=$adUnitId, errorCode=$errorCode, errorMessage=$errorMessage)"
}
