/*
 * Routes marker drag events from the map to per-marker and map-wide handlers held in
 * MapState.overlays. Codes 1, 2 and 3 share one path: read a marker binder, wrap it in a
 * MarkerHandle and walk the overlays in order. Along the way they call the matching MarkerState's
 * handler, or each ListenerOverlay's dragStart, dragEnd or drag listener respectively. The walk
 * stops at the first handler that returns true.
 */
package app.maps.listeners

import android.os.Parcel
import app.core.util.MarkerClickLambda
import com.facebook.internal.i_2
import com.google.android.gms.internal.maps.zzac
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzc
import mapmodel.MarkerHandle
import mapstate.ListenerOverlay
import mapstate.MapState
import mapstate.MarkerState
import markerfilters.MarkerFilterLambda
import markerlambdas.MarkerLambda

class MarkerDragStub(val holder: i_2) : zzb("com.google.android.gms.maps.internal.IOnMarkerDragListener") {
    // The matching marker's handler, or the first listener returning true, consumes the event
    public override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (code) {
            1 -> {
                val binder = data.readStrongBinder()
                val delegate = zzac.zzb(binder)
                zzc.zzc(data)
                val handle = MarkerHandle(delegate)
                val overlays = (holder.a as MapState).overlays
                for (overlay in overlays) {
                    if (overlay is MarkerState) {
                        // For code 1, the matching marker's handler is the MarkerState wrapped in
                        // MarkerClickLambda with argument 5. If that handler returns anything but
                        // true, continue skips the ListenerOverlay check for this overlay only and
                        // the walk goes on.
                        if (overlay.handle == handle) {
                            if (MarkerClickLambda(overlay, 5).invoke(handle) == true) break
                            continue
                        }
                    }

                    // Every overlay other than the matching MarkerState reaches this check,
                    // including MarkerStates of other markers; a null listener counts as not
                    // consuming the event.
                    if (overlay is ListenerOverlay) {
                        val listener = overlay.dragStart.value
                        if (listener?.invoke(handle) == true) break
                    }
                }
                reply.writeNoException()
                return true
            }
            2 -> {
                val binder = data.readStrongBinder()
                val delegate = zzac.zzb(binder)
                zzc.zzc(data)
                val handle = MarkerHandle(delegate)
                val overlays = (holder.a as MapState).overlays
                for (overlay in overlays) {
                    if (overlay is MarkerState) {
                        if (overlay.handle == handle) {
                            // Code 2 uses MarkerFilterLambda with argument 5 for the matching
                            // marker and the dragEnd listener for the others.
                            if (MarkerFilterLambda(overlay, 5).invoke(handle) == true) break
                            continue
                        }
                    }

                    if (overlay is ListenerOverlay) {
                        val listener = overlay.dragEnd.value
                        if (listener?.invoke(handle) == true) break
                    }
                }
                reply.writeNoException()
                return true
            }
            3 -> {
                val binder = data.readStrongBinder()
                val delegate = zzac.zzb(binder)
                zzc.zzc(data)
                val handle = MarkerHandle(delegate)
                val overlays = (holder.a as MapState).overlays
                for (overlay in overlays) {
                    if (overlay is MarkerState) {
                        if (overlay.handle == handle) {
                            // Code 3 uses MarkerLambda with argument 7 for the matching marker and
                            // the drag listener for the others.
                            if (MarkerLambda(overlay, 7).invoke(handle) == true) break
                            continue
                        }
                    }

                    if (overlay is ListenerOverlay) {
                        val listener = overlay.drag.value
                        if (listener?.invoke(handle) == true) break
                    }
                }
                // Each handled code replies with no exception whether or not any handler consumed
                // the event, and unknown codes return false.
                reply.writeNoException()
                return true
            }
            else -> return false
        }
    }
}
