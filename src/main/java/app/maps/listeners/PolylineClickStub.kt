/*
 * Dispatches a polyline click: for transaction code 1 the binder is wrapped in a PolylineHandle
 * and offered, in list order, to the holder's MapState overlays until one handles it; the reply
 * carries no result, so true is returned either way.
 */
package app.maps.listeners

import android.os.Parcel
import com.applovin.impl.InfoWindowHolder
import com.google.android.gms.internal.maps.zzai
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzc
import bb.PolylineHandle
import yd.ListenerOverlay
import yd.MapState
import yd.PolylineOverlay

class PolylineClickStub(
    val holder: InfoWindowHolder
) : zzb("com.google.android.gms.maps.internal.IOnPolylineClickListener") {

    override fun zza(
        code: Int,
        data: Parcel,
        reply: Parcel,
        flags: Int
    ): Boolean {
        if (code != 1) return false

        val binder = data.readStrongBinder()
        zzc.zzc(data)

        val polyLineHandle = PolylineHandle(zzai.zzb(binder))

        val mapState = holder.owner as MapState

        for (overlay in mapState.overlays) {
            val handled = when (overlay) {
                is PolylineOverlay -> {
                    // A PolylineOverlay answers only for its own polyline, compared by handle
                    // equality; others pass the click on.
                    if (overlay.polyline == polyLineHandle) {
                        overlay.onClick?.invoke(polyLineHandle) == true
                    } else false
                }
                is ListenerOverlay ->
                    overlay.polylineClick.value?.invoke(polyLineHandle) == true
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
