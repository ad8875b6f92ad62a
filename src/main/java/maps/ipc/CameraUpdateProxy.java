package maps.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import dynamic.ObjectHandle;

/**
 * Transaction codes are 7 for newCameraPosition and 10 for newLatLngBounds. Each reply is
 * converted to a handle.
 */
public final class CameraUpdateProxy extends zza implements ICameraUpdate {
    @Override
    public final ObjectHandle newCameraPosition(CameraPosition position) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, position);
        return com.facebook.appevents.n_2.i(zzJ(7, data));
    }

    @Override
    public final ObjectHandle newLatLngBounds(LatLngBounds bounds) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, bounds);
        // A fixed int 80 follows the bounds. Arguments are read in write order, so it must stay
        // after the bounds.
        data.writeInt(80);
        return com.facebook.appevents.n_2.i(zzJ(10, data));
    }

    public CameraUpdateProxy(IBinder impl, String descriptor) {
        super(impl, descriptor);
    }
}
