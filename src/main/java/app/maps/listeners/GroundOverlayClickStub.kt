/*
 * Dispatches a ground overlay click: for transaction code 1 the binder is wrapped in a
 * GroundOverlayHandle and offered, in list order, to the holder's MapState overlays until one
 * handles it; the reply carries no result, so true is returned either way.
 */
package app.maps.listeners

import android.os.Parcel
import com.applovin.impl.InfoWindowHolder
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.internal.maps.zzq
import bb.GroundOverlayHandle
import yd.GroundOverlay
import yd.ListenerOverlay
import yd.MapState

class GroundOverlayClickStub(
    val holder: InfoWindowHolder
) : zzb("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener") {

    override fun zza(
        code: Int,
        data: Parcel,
        reply: Parcel,
        flags: Int
    ): Boolean {
        if (code != 1) return false

        val binder = data.readStrongBinder()
        zzc.zzc(data)

        val groundOverlayHandle = GroundOverlayHandle(zzq.zzb(binder))

        val mapState = holder.owner as MapState

        for (overlay in mapState.overlays) {
            // A GroundOverlay is matched before the ListenerOverlay branch and never consumes the
            // click; a null groundOverlayClick counts as unhandled.
            val handled = when (overlay) {
                is GroundOverlay -> false
                is ListenerOverlay ->
                    overlay.groundOverlayClick.value?.invoke(groundOverlayHandle) == true
                else -> false
            }

            if (handled) {
                break
            }
        }

        reply.writeNoException()
        return true
    }
}
