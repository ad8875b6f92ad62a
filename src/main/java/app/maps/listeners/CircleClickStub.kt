/*
 * Dispatches a map circle click: for transaction code 1 the circle binder is wrapped in a
 * CircleHandle and offered, in list order, to the holder's MapState overlays until one handles it;
 * the reply carries no result, so true is returned either way.
 */
package app.maps.listeners

import android.os.Parcel
import com.applovin.impl.InfoWindowHolder
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.internal.maps.zzk
import bb.CircleHandle
import yd.CircleOverlay
import yd.ListenerOverlay
import yd.MapState

class CircleClickStub(
    val holder: InfoWindowHolder
) : zzb("com.google.android.gms.maps.internal.IOnCircleClickListener") {

    override fun zza(
        code: Int,
        data: Parcel,
        reply: Parcel,
        flags: Int
    ): Boolean {
        if (code != 1) return false

        val binder = data.readStrongBinder()
        zzc.zzc(data)

        val circleHandle = CircleHandle(zzk.zzb(binder))

        val mapState = holder.owner as MapState

        for (overlay in mapState.overlays) {
            // CircleOverlay entries never consume the click; a ListenerOverlay stops the loop only
            // when circleClick returns true.
            val handled = when (overlay) {
                is CircleOverlay -> false
                is ListenerOverlay ->
                    overlay.circleClick.value?.invoke(circleHandle) == true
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
