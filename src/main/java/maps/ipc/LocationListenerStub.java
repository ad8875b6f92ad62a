/*
 * Handles the incoming transaction for a location click: only code 1 is accepted, its Location is
 * read with the Location creator and passed to the subclass's zzb, then a no-exception header is
 * written. Any other code returns false, reporting it unhandled.
 */
package maps.ipc;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import com.google.android.gms.maps.internal.zzbd;

/**
 * The concrete class implements zzb, the IOnMyLocationClickListener call, which hands the value on.
 */
public abstract class LocationListenerStub extends zzb implements zzbd {
    @Override
    public final boolean zza(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        Location location = (Location) zzc.zza(in, Location.CREATOR);
        zzc.zzd(in);
        // If zzb throws, the no-exception header is never written.
        zzb(location);
        out.writeNoException();
        return true;
    }

    public LocationListenerStub(String descriptor) {
        super(descriptor);
    }
}
