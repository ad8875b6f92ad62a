/*
 * Client-side binder proxy for IUiSettings: each setter writes its flag as an int, 1 for true and
 * 0 for false, into a fresh request parcel from zza and sends it through zzc under its own
 * transaction code, reading no reply. The codes do not follow declaration order, so each code must
 * stay paired with its setter.
 */
package maps.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;

public final class UiSettingsProxy extends zza implements IUiSettings {
    @Override
    public final void setCompassEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        // Example: setCompassEnabled(false) writes 0 and sends transaction 18.
        data.writeInt(enabled ? 1 : 0);
        zzc(18, data);
    }

    @Override
    public final void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        data.writeInt(enabled ? 1 : 0);
        zzc(4, data);
    }

    @Override
    public final void setZoomControlsEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        data.writeInt(enabled ? 1 : 0);
        zzc(16, data);
    }

    @Override
    public final void setZoomGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        data.writeInt(enabled ? 1 : 0);
        zzc(2, data);
    }

    @Override
    public final void setScrollGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        data.writeInt(enabled ? 1 : 0);
        zzc(20, data);
    }

    @Override
    public final void setRotateGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        data.writeInt(enabled ? 1 : 0);
        zzc(3, data);
    }

    @Override
    public final void setTiltGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        data.writeInt(enabled ? 1 : 0);
        zzc(6, data);
    }

    @Override
    public final void setAllGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        data.writeInt(enabled ? 1 : 0);
        // The all-gestures switch has its own code, 5, apart from the zoom (2), rotate (3), tilt
        // (6) and scroll (20) codes, and does not call those setters.
        zzc(5, data);
    }

    @Override
    public final void setMapToolbarEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        data.writeInt(enabled ? 1 : 0);
        zzc(1, data);
    }

    @Override
    public final void setIndoorLevelPickerEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        data.writeInt(enabled ? 1 : 0);
        // Each call builds a new parcel, so calls share no request state.
        zzc(7, data);
    }

    public UiSettingsProxy(IBinder impl, String descriptor) {
        super(impl, descriptor);
    }
}
