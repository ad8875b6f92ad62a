/*
 * Binder proxy for IMapDelegate that only passes the remote binder and descriptor to zza and
 * defines no methods of its own.
 */
package maps.ipc;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

public final class MapDelegateProxy extends zza implements IMapDelegate {
    public MapDelegateProxy(IBinder impl, String descriptor) {
        super(impl, descriptor);
    }
}
