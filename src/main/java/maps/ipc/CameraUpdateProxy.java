/*
 * Client-side binder proxy that marshals camera-update requests into parcels, sends them with
 * transaction codes 7 and 10 through zzJ, and unwraps the returned strong binder as an
 * IObjectWrapper. Each reply is recycled after the binder is read.
 */
package maps.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class CameraUpdateProxy extends zza implements ICameraUpdate {
    @Override
    public final IObjectWrapper newCameraPosition(CameraPosition position) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, position);
        // The binder must be read from the reply before recycle, since a recycled parcel goes back
        // to the pool for reuse.
        Parcel reply = zzJ(7, data);
        IObjectWrapper update = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return update;
    }

    @Override
    public final IObjectWrapper newLatLngBounds(LatLngBounds bounds) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, bounds);
        // The fixed int 80 follows the bounds; the remote side reads fields in this order, so
        // moving it breaks the call.
        data.writeInt(80);
        Parcel reply = zzJ(10, data);
        IObjectWrapper update = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return update;
    }

    public CameraUpdateProxy(IBinder impl, String descriptor) {
        super(impl, descriptor);
    }
}
