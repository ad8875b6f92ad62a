// Stand-in for LevelPlay's init failure (com.unity3d.ads-mediation:mediation-sdk LevelPlayInitError).
package com.unity3d.mediation

class LevelPlayInitError(val errorCode: Int, val errorMessage: String) {
    override fun toString(): String = "LevelPlayInitError(errorCode=$errorCode, errorMessage=$errorMessage)"
}
