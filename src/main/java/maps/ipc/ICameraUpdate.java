/*
 * Declares the remote camera-update calls, each taking a non-null camera position or bounds and
 * returning a non-null wrapped update; CameraUpdateProxy implements it over binder.
 */
package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ICameraUpdate extends IInterface {
    @NonNull
    IObjectWrapper newCameraPosition(@NonNull CameraPosition target) throws RemoteException;

    @NonNull
    IObjectWrapper newLatLngBounds(@NonNull LatLngBounds bounds) throws RemoteException;
}
