/*
 * Client-side binder proxy for a map view delegate that forwards lifecycle events, view retrieval
 * and asynchronous map requests, each under its own transaction code with a request parcel from
 * zza. The lifecycle and map-request calls go through zzc without reading a reply; getView is the
 * one call that reads a reply, through zzJ.
 */
package maps.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;

import dynamic.ObjectHandle;
import listeners.MapReadyStub;

public final class MapViewProxy extends zza implements IMapViewDelegate {
@Override
public final void getMapAsync(MapReadyStub callback) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, callback);
        zzc(9, data);
        }

@Override
public final ObjectHandle getView() throws RemoteException {
        Parcel data = zza();
        Parcel reply = zzJ(8, data);
        // The reply parcel is handed whole to n_2.i, which builds the returned ObjectHandle from
        // it.
        return com.facebook.appevents.n_2.i(reply);
        }

@Override
public final void onCreate(Bundle savedState) throws RemoteException {
        Parcel data = zza();
        // Only onCreate writes an argument, the saved-state bundle; the other lifecycle calls send
        // an empty request parcel.
        zzc.zzd(data, savedState);
        zzc(2, data);
        }

@Override
public final void onDestroy() throws RemoteException {
        Parcel data = zza();
        zzc(5, data);
        }

@Override
public final void onLowMemory() throws RemoteException {
        Parcel data = zza();
        zzc(6, data);
        }

@Override
public final void onPause() throws RemoteException {
        Parcel data = zza();
        zzc(4, data);
        }

@Override
public final void onResume() throws RemoteException {
        Parcel data = zza();
        zzc(3, data);
        }

@Override
public final void onStart() throws RemoteException {
        Parcel data = zza();
        zzc(10, data);
        }

@Override
public final void onStop() throws RemoteException {
        Parcel data = zza();
        zzc(11, data);
        }

public MapViewProxy(IBinder impl, String descriptor) {
        super(impl, descriptor);
        }
}
