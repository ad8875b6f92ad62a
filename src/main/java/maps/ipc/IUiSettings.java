/*
 * Declares on/off switches for the map's interface controls and gestures, each crossing a binder
 * and so able to throw RemoteException; UiSettingsProxy implements each as a call carrying the
 * flag as an int 1 or 0 and reading no reply.
 */
package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface IUiSettings extends IInterface {
    void setCompassEnabled(boolean enabled) throws RemoteException;

    void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;

    void setZoomControlsEnabled(boolean enabled) throws RemoteException;

    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;

    void setScrollGesturesEnabled(boolean enabled) throws RemoteException;

    void setRotateGesturesEnabled(boolean enabled) throws RemoteException;

    void setTiltGesturesEnabled(boolean enabled) throws RemoteException;

    void setAllGesturesEnabled(boolean enabled) throws RemoteException;

    void setMapToolbarEnabled(boolean enabled) throws RemoteException;

    void setIndoorLevelPickerEnabled(boolean enabled) throws RemoteException;
}
