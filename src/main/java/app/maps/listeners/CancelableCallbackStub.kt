/*
 * Answers two kinds of incoming map binder calls. One finishes or cancels a suspended camera
 * animation. The other marks the camera as no longer moving when a move is cancelled. The
 * constructor used fixes both the interface descriptor given to the base class and kind, and zza
 * branches on kind to cast target and to decide what each code means.
 */
package app.maps.listeners

import android.os.Parcel
import com.applovin.impl.sdk.ad.d_2
import com.google.android.gms.internal.maps.zzb
import datastore.AnimationCallback
import java.util.concurrent.CancellationException
import mapstate.MapViewModel

class CancelableCallbackStub : zzb {
    // 0: animation callback, 1: camera-move-canceled listener
    val kind: Int
    /**
     * Holds either an AnimationCallback or a d_2; the casts in zza hold only because each
     * constructor pairs target with its own kind.
     */
    val target: Any

    constructor(target: AnimationCallback) : super("com.google.android.gms.maps.internal.ICancelableCallback") {
        kind = 0
        this.target = target
    }

    constructor(target: d_2) : super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener") {
        kind = 1
        this.target = target
    }

    public override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (this.kind) {
            0 -> {
                val callback = target as AnimationCallback
                // Code 1 resumes the continuation normally, and code 2 resumes it with a
                // CancellationException so the suspended caller fails; any other code returns
                // false and leaves reply untouched.
                if (code != 1) {
                    if (code != 2) {
                        return false
                    }
                    val exception = CancellationException("Animation cancelled")
                    callback.continuation.resumeWith(Result.failure(exception))
                } else {
                    callback.continuation.resumeWith(Result.success(Unit))
                }
                reply.writeNoException()
                return true
            }
            else -> {
                return if (code == 1) {
                    val holder = target as d_2
                    val viewModel = holder.b as MapViewModel
                    val state = viewModel.cameraState
                    state.isMoving.value = false
                    reply.writeNoException()
                    true
                } else {
                    false
                }
            }
        }
    }
}
