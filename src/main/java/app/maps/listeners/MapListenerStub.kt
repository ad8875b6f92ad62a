/*
 * The constructor used picks the callback: an InfoWindowHolder registers for marker clicks, an
 * AdHolder for camera moves, and kind routes every transaction to the matching branch. Marker
 * clicks are offered in order to the MapState overlays and the consumed flag is written back as an
 * int, while camera moves copy the current camera position into the view model's camera state.
 */
package app.maps.listeners

import android.os.Parcel
import android.os.RemoteException
import com.applovin.impl.InfoWindowHolder
import com.applovin.impl.sdk.ad.AdHolder
import com.google.android.gms.internal.maps.zzac
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzc
import bb.MapRuntimeException
import bb.MarkerHandle
import yd.ListenerOverlay
import yd.MapState
import yd.MapViewModel
import yd.MarkerState

/**
 * Binder stub that serves either marker click callbacks (kind 0) or camera move callbacks (kind 1).
 */
class MapListenerStub : zzb {

    /**
     * 0 for marker clicks, 1 for camera moves; fixed by the constructor and checked on every
     * transaction.
     */
    val kind: Int
    /**
     * Holds the InfoWindowHolder or AdHolder that matches kind; zza casts it back by kind, so the
     * two must stay paired.
     */
    val target: Any

    constructor(holder: InfoWindowHolder) : super("com.google.android.gms.maps.internal.IOnMarkerClickListener") {
        kind = 0
        target = holder
    }

    constructor(holder: AdHolder) : super("com.google.android.gms.maps.internal.IOnCameraMoveListener") {
        kind = 1
        target = holder
    }

    override fun zza(
        code: Int,
        data: Parcel,
        reply: Parcel,
        flags: Int
    ): Boolean {
        when (kind) {
            0 -> {
                var result = false
                if (code == 1) {
                    val marker = zzac.zzb(data.readStrongBinder())
                    zzc.zzc(data)
                    val markerHandle = MarkerHandle(marker)

                    val mapState = (target as InfoWindowHolder).owner as MapState
                    for (overlay in mapState.overlays) {
                        val handled = when (overlay) {
                            is MarkerState -> {
                                // A MarkerState answers only when its own marker equals the
                                // clicked handle, and its onClick must return true to stop the
                                // loop.
                                if (overlay.marker == markerHandle) {
                                    overlay.onClick?.invoke(markerHandle) == true
                                } else false
                            }
                            is ListenerOverlay ->
                                overlay.markerClick.value?.invoke(markerHandle) == true
                            else -> false
                        }

                        if (handled) {
                            result = true
                            break
                        }
                    }

                    reply.writeNoException()
                    // The reply carries 1 if an overlay consumed the click and 0 otherwise; the
                    // method then returns true because the transaction itself was answered.
                    reply.writeInt(if (result) 1 else 0)
                    result = true
                }
                return result
            }

            else -> {
                var result = false
                if (code == 1) {
                    val adHolder = target as AdHolder
                    val mapViewModel = adHolder.viewModel as MapViewModel
                    val cameraState = mapViewModel.cameraState
                    val cameraWrapper = mapViewModel.cameraWrapper
                    val cameraPosition =
                        try {
                            cameraWrapper.delegate.getCameraPosition()
                        } catch (e: RemoteException) {
                            // A RemoteException while reading the position is rethrown as
                            // MapRuntimeException, so no reply is written in that case.
                            throw MapRuntimeException(e)
                        }
                    cameraState.cameraPosition.value = cameraPosition
                    reply.writeNoException()
                    result = true
                }
                return result
            }
        }
    }
}
