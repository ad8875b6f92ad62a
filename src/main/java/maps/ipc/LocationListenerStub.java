package maps.ipc;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import listeners.LocationUpdateStub;

/**
 * The concrete class must be a LocationUpdateStub or the listener cast throws.
 */
public abstract class LocationListenerStub extends zzb {
    @Override
    public final boolean zza(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        // Only code 1 is handled. It reads a Location, passes it to the listener, and replies with
        // no exception.
        if (code != 1) {
            return false;
        }
        Location location = (Location) zzc.zza(in, Location.CREATOR);
        zzc.zzc(in);
        ((LocationUpdateStub) this).listener.onLocation(location);
        out.writeNoException();
        return true;
    }

    public LocationListenerStub(String descriptor) {
        super(descriptor);
    }
}
