/*
 * Handles the incoming transaction for a point-of-interest click: code 1 reads a PointOfInterest
 * via its creator, passes it to the subclass's zzb, then writes a no-exception reply; other codes
 * return false, leaving the transaction unhandled.
 */
package maps.ipc;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.PointOfInterest;

import com.google.android.gms.maps.internal.zzbf;

/**
 * The concrete class implements zzb, the IOnPoiClickListener call, which hands the value on.
 */
public abstract class PoiClickStub extends zzb implements zzbf {
    @Override
    public final boolean zza(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        PointOfInterest interest = (PointOfInterest) zzc.zza(in, PointOfInterest.CREATOR);
        zzc.zzd(in);
        // Nothing is written to out if zzb throws.
        zzb(interest);
        out.writeNoException();
        return true;
    }

    public PoiClickStub(String descriptor) {
        super(descriptor);
    }
}
