/*
 * Dispatches a polygon click: for transaction code 1 the binder is wrapped in a PolygonHandle and
 * offered, in list order, to the holder's MapState overlays until one handles it. The reply
 * carries no result, and true is returned whether or not anything consumed the click.
 */
package app.maps.listeners

import android.os.Parcel
import com.applovin.impl.InfoWindowHolder
import com.google.android.gms.internal.maps.zzaf
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzc
import bb.PolygonHandle
import yd.ListenerOverlay
import yd.MapState
import yd.PolygonOverlay

class PolygonClickStub(
    val holder: InfoWindowHolder
) : zzb("com.google.android.gms.maps.internal.IOnPolygonClickListener") {

    override fun zza(
        code: Int,
        data: Parcel,
        reply: Parcel,
        flags: Int
    ): Boolean {
        if (code != 1) return false

        val binder = data.readStrongBinder()
        zzc.zzc(data)

        val polygonHandle = PolygonHandle(zzaf.zzb(binder))

        val mapState = holder.owner as MapState

        for (overlay in mapState.overlays) {
            val handled = when (overlay) {
                is PolygonOverlay -> {
                    // A PolygonOverlay reacts only when its own polygon equals the clicked handle.
                    if (overlay.polygon == polygonHandle) {
                        // A missing onClick yields null, which is not equal to true, so the
                        // overlay counts as unhandled and the loop goes on.
                        overlay.onClick?.invoke(polygonHandle) == true
                    } else false
                }
                is ListenerOverlay ->
                    overlay.polygonClick.value?.invoke(polygonHandle) == true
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
