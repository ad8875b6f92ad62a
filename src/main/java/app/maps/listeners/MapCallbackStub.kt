/*
 * Answers two incoming map binder calls. One delivers the ready map to a MapReadyListener. The
 * other updates the shared camera state in MapViewModel when the camera goes idle. The constructor
 * picks the interface descriptor and kind, and zza uses kind to cast target and to interpret the
 * code; only code 1 is handled in either role.
 */
package app.maps.listeners

import android.os.Parcel
import android.os.RemoteException
import com.applovin.impl.sdk.ad.d_2
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.maps.model.CameraPosition
import maps.ipc.GoogleMapDelegateProxy
import maps.ipc.IGoogleMap
import mapmodel.MapRuntimeException
import mapstate.MapViewModel

class MapCallbackStub : zzb {
    // 0: map-ready callback, 1: camera-idle listener
    val kind: Int
    val target: Any

    constructor(target: MapReadyListener) : super("com.google.android.gms.maps.internal.IOnMapReadyCallback") {
        kind = 0
        this.target = target
    }

    constructor(target: d_2) : super("com.google.android.gms.maps.internal.IOnCameraIdleListener") {
        kind = 1
        this.target = target
    }

    public override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (this.kind) {
            0 -> {
                return if (code == 1) {
                    val binder = data.readStrongBinder()
                    // Use the local delegate when in-process, otherwise a remote proxy
                    val mapInterface: IGoogleMap? = if (binder == null) {
                        null
                    } else {
                        (binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate") as? IGoogleMap
                            ?: GoogleMapDelegateProxy(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate"))
                    }
                    zzc.zzc(data)

                    val cameraWrapper = CameraWrapper(mapInterface)

                    val readyCallback = target as MapReadyListener
                    // The listener runs before writeNoException, so if it throws, zza exits
                    // without writing a reply.
                    readyCallback.onMapReady(cameraWrapper)

                    reply.writeNoException()
                    true
                } else {
                    false
                }
            }
            else -> {
                return if (code == 1) {
                    val holder = target as d_2
                    val viewModel = holder.b as MapViewModel
                    val state = viewModel.cameraState
                    // isMoving is cleared before the position is read, so even if the read below
                    // fails, the camera is still marked as not moving.
                    state.isMoving.value = false

                    val wrapper = viewModel.cameraWrapper
                    val map = wrapper.map
                    // The current position comes from the map held in viewModel.cameraWrapper. A
                    // RemoteException is rethrown as MapRuntimeException, so cameraPosition keeps
                    // its old value and no reply is written.
                    val position: CameraPosition = try {
                        map.getCameraPosition()
                    } catch (e: RemoteException) {
                        throw MapRuntimeException(e)
                    }
                    state.cameraPosition.value = position

                    reply.writeNoException()
                    true
                } else {
                    false
                }
            }
        }
    }
}
