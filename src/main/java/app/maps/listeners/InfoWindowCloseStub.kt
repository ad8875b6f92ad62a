/*
 * Routes an info-window close from the map to the app's handlers, walking MapState.overlays in
 * order and stopping at the first handler that returns true.
 */
package app.maps.listeners

import android.os.Parcel
import com.applovin.impl.ja_2
import com.google.android.gms.internal.maps.zzac
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzc
import mapmodel.MarkerHandle
import mapstate.ListenerOverlay
import mapstate.MapState
import mapstate.MarkerState

class InfoWindowCloseStub(val holder: ja_2) : zzb("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener") {
    public override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        if (code == 1) {
            val binder = data.readStrongBinder()
            val delegate = zzac.zzb(binder)
            zzc.zzc(data)
            val handle = MarkerHandle(delegate)
            val overlays = (holder.a as MapState).overlays
            for (overlay in overlays) {
                if (overlay is MarkerState) {
                    // Only the MarkerState whose handle equals the closed marker's uses its own
                    // infoWindowClose, and a false or null result just moves on. Other overlays,
                    // including MarkerStates of other markers, reach the ListenerOverlay check
                    // below.
                    if (overlay.handle == handle) {
                        val listener = overlay.infoWindowClose
                        if (listener?.invoke(handle) == true) break
                        continue
                    }
                }

                if (overlay is ListenerOverlay) {
                    val listener = overlay.infoWindowClose.value
                    if (listener?.invoke(handle) == true) break
                }
            }
            // Code 1 is always acknowledged, whether or not any handler consumed the event; other
            // codes return false.
            reply.writeNoException()
            return true
        }
        return false
    }
}
