/*
 * Routes an info-window long click from the map to the app's handlers, walking MapState.overlays
 * in order until one returns true.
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

class InfoWindowLongClickStub(val holder: ja_2) : zzb("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener") {
    public override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        if (code == 1) {
            val binder = data.readStrongBinder()
            val delegate = zzac.zzb(binder)
            zzc.zzc(data)
            val handle = MarkerHandle(delegate)
            val overlays = (holder.a as MapState).overlays
            for (overlay in overlays) {
                if (overlay is MarkerState) {
                    // The matching MarkerState answers with its own infoWindowLongClick, and a
                    // false or null result continues the walk without asking that overlay as a
                    // ListenerOverlay. Non-matching overlays fall through to the map-wide listener
                    // check.
                    if (overlay.handle == handle) {
                        val listener = overlay.infoWindowLongClick
                        if (listener?.invoke(handle) == true) break
                        continue
                    }
                }

                if (overlay is ListenerOverlay) {
                    val listener = overlay.infoWindowLongClick.value
                    if (listener?.invoke(handle) == true) break
                }
            }
            // The reply carries no exception even when the long click went unhandled.
            reply.writeNoException()
            return true
        }
        return false
    }
}
