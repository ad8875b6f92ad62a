/*
 * Routes an info-window click from the map to the app's handlers, walking MapState.overlays in
 * order until one reports the click as consumed by returning true.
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

class InfoWindowClickStub(val holder: ja_2) : zzb("com.google.android.gms.maps.internal.IOnInfoWindowClickListener") {
    public override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        if (code == 1) {
            val binder = data.readStrongBinder()
            val delegate = zzac.zzb(binder)
            zzc.zzc(data)
            val handle = MarkerHandle(delegate)
            val overlays = (holder.a as MapState).overlays
            for (overlay in overlays) {
                if (overlay is MarkerState) {
                    // A MarkerState for the clicked marker uses its own infoWindowClick and then
                    // skips the ListenerOverlay check through continue, while a MarkerState for
                    // another marker falls through to that check. For example, with overlays
                    // [listener returning false, matching marker returning true, second listener],
                    // the first two are called and the third never is.
                    if (overlay.handle == handle) {
                        val listener = overlay.infoWindowClick
                        if (listener?.invoke(handle) == true) break
                        continue
                    }
                }

                if (overlay is ListenerOverlay) {
                    val listener = overlay.infoWindowClick.value
                    if (listener?.invoke(handle) == true) break
                }
            }
            // The reply succeeds even when nothing consumed the click or every listener was null.
            reply.writeNoException()
            return true
        }
        return false
    }
}
