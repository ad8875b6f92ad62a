/*
 * Handles the camera-move-started Binder callback: transaction code 1 carries a reason integer,
 * which is mapped to a CameraMoveReason and written, with moveStarted set true, into the camera
 * state of the owner's MapViewModel; other codes return false.
 */
package app.maps.listeners

import android.os.Parcel
import com.applovin.impl.sdk.ad.AdHolder
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzc
import yd.CameraMoveReason
import yd.MapViewModel

class CameraMoveStartedStub(
    val owner: AdHolder
) : zzb("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener") {

    override fun zza(
        code: Int,
        data: Parcel,
        reply: Parcel,
        flags: Int
    ): Boolean {
        if (code != 1) return false

        val reasonCode = data.readInt()
        zzc.zzc(data)

        val mapViewModel = owner.viewModel as MapViewModel
        val cameraState = mapViewModel.cameraState

        // Any code without a matching enum value becomes UNKNOWN.
        val reason =
            CameraMoveReason.values()
                .firstOrNull { it.value == reasonCode }
                ?: CameraMoveReason.UNKNOWN

        cameraState.reason.value = reason
        cameraState.moveStarted.value = true

        reply.writeNoException()
        return true
    }
}
