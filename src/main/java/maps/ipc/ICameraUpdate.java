package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import dynamic.ObjectHandle;

/**
 * Each call crosses a binder and may throw RemoteException. The returned handle is the update
 * passed to IGoogleMap camera calls.
 */
public interface ICameraUpdate extends IInterface {
    @NonNull
    ObjectHandle newCameraPosition(@NonNull CameraPosition target) throws RemoteException;

    @NonNull
    ObjectHandle newLatLngBounds(@NonNull LatLngBounds bounds) throws RemoteException;
}
