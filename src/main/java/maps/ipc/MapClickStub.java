/*
 * Accepts only binder transaction code 1, reads a LatLng with its creator, hands it to the
 * subclass's zzb and writes a no-exception reply; other codes return false so the transaction
 * counts as unhandled.
 */
package maps.ipc;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.internal.zzan;

/**
 * The concrete class implements zzb, the IOnMapClickListener call, which hands the value on.
 */
public abstract class MapClickStub extends zzb implements zzan {
    @Override
    public final boolean zza(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        LatLng point = (LatLng) zzc.zza(in, LatLng.CREATOR);
        zzc.zzd(in);
        // If zzb throws, the no-exception header is never written.
        zzb(point);
        out.writeNoException();
        return true;
    }

    public MapClickStub(String descriptor) {
        super(descriptor);
    }
}
