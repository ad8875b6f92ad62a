/*
 * Declares the remote map controller: setters registering listener stubs for map, marker, camera,
 * info-window, overlay, location and point-of-interest events, camera moves and animations taking
 * an ObjectHandle update, overlay creation, display toggles, style, padding and zoom limits. Every
 * call can throw RemoteException because it crosses a binder. Three listener parameter types are
 * the stubs CallbackStub dispatches to by kind.
 */
package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import dynamic.ObjectHandle;
import app.maps.listeners.GroundOverlayClickStub;
import app.maps.listeners.CircleClickStub;
import app.maps.listeners.PolygonClickStub;
import app.maps.listeners.PolylineClickStub;
import listeners.PoiTapStub;
import listeners.MarkerTapStub;
import app.maps.listeners.CameraMoveStartedStub;
import listeners.LongPressStub;
import listeners.SignalStub;
import listeners.BuildingEventStub;
import app.maps.listeners.InfoWindowCloseStub;
import app.maps.listeners.MapListenerStub;
import app.maps.listeners.CancelableCallbackStub;
import app.maps.listeners.MapCallbackStub;
import app.maps.listeners.MarkerDragStub;
import app.maps.listeners.InfoWindowClickStub;
import app.maps.listeners.InfoWindowLongClickStub;
import app.maps.listeners.InfoWindowAdapterStub;
import listeners.ConsumableEventStub;
import listeners.LocationUpdateStub;
import listeners.TapStub;

public interface IGoogleMap extends IInterface {
    void setOnCameraMoveListener(InfoWindowCloseStub listener) throws RemoteException;

    void setOnMarkerClickListener(MarkerTapStub listener) throws RemoteException;

    void setOnCameraMoveStartedListener(MapListenerStub listener) throws RemoteException;

    /**
     * This SignalStub receives calls through CallbackStub kind 1, which forwards only transaction
     * code 1 to onSignal.
     */
    void setOnInfoWindowClickListener(SignalStub listener) throws RemoteException;

    /**
     * Returns a non-null settings interface; UiSettingsProxy is a binder implementation of it.
     */
    @NonNull
    IUiSettings getUiSettings() throws RemoteException;

    void setOnMarkerDragListener(PolylineClickStub listener) throws RemoteException;

    /**
     * Uses the same update handle type as moveCamera; the callback stub type is shared with
     * snapshot and animateCameraWithDuration.
     */
    void animateCamera(ObjectHandle update, CancelableCallbackStub callback) throws RemoteException;

    void setOnMapLoadedCallback(InfoWindowAdapterStub callback) throws RemoteException;

    void setOnPolygonClickListener(CameraMoveStartedStub listener) throws RemoteException;

    void setOnIndoorStateChangeListener(InfoWindowClickStub listener) throws RemoteException;

    void setOnMapLongClickListener(LongPressStub listener) throws RemoteException;

    void setOnInfoWindowLongClickListener(PolygonClickStub listener) throws RemoteException;

    void setOnInfoWindowCloseListener(CircleClickStub listener) throws RemoteException;

    void setOnMyLocationButtonClickListener(MapCallbackStub listener) throws RemoteException;

    void setOnCircleClickListener(GroundOverlayClickStub listener) throws RemoteException;

    zzaj addPolyline(PolylineOptions options) throws RemoteException;

    void clearOverlays() throws RemoteException;

    void setOnGroundOverlayClickListener(InfoWindowLongClickStub listener) throws RemoteException;

    /**
     * This ConsumableEventStub is served by CallbackStub's default kind, which returns the
     * listener's boolean handle result to the caller as an int.
     */
    void setOnMyLocationChangeListener(ConsumableEventStub listener) throws RemoteException;

    void setBuildingsEnabled(boolean enabled) throws RemoteException;

    void moveCamera(@NonNull ObjectHandle update) throws RemoteException;

    void setOnPoiClickListener(PoiTapStub listener) throws RemoteException;

    void setOnMapClickListener(TapStub listener) throws RemoteException;

    zzad addMarker(MarkerOptions options) throws RemoteException;

    void setMapStyleUrl(String url) throws RemoteException;

    void snapshot(CancelableCallbackStub callback) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    /**
     * Unlike the other toggles this returns a boolean result from the remote side.
     */
    boolean setIndoorEnabled(boolean enabled) throws RemoteException;

    /**
     * Takes the same MapListenerStub type as setOnCameraMoveStartedListener.
     */
    void setOnCameraChangeListener(MapListenerStub listener) throws RemoteException;

    void clear() throws RemoteException;

    void setLatLngBounds(LatLngBounds bounds) throws RemoteException;

    void setPadding(int left, int top, int right, int bottom) throws RemoteException;

    /**
     * Returns a boolean from the remote side, as setIndoorEnabled does.
     */
    boolean setMapStyle(MapStyleOptions style) throws RemoteException;

    @NonNull
    CameraPosition getCameraPosition() throws RemoteException;

    /**
     * The BuildingEventStub passed here is served by CallbackStub kind 0: code 1 calls onCleared,
     * code 2 wraps the building in a BuildingInfo and calls onBuilding.
     */
    void setInfoWindowAdapter(BuildingEventStub adapter) throws RemoteException;

    void setLocationSource(MarkerDragStub source) throws RemoteException;

    /**
     * Takes the same update and callback types as animateCamera, plus a duration.
     */
    void animateCameraWithDuration(ObjectHandle update, int durationMs, CancelableCallbackStub callback) throws RemoteException;

    void setMinZoomPreference(float minZoom) throws RemoteException;

    void setMyLocationEnabled(boolean enabled) throws RemoteException;

    void setMaxZoomPreference(float maxZoom) throws RemoteException;

    void setOnMyLocationListener(LocationUpdateStub listener) throws RemoteException;

    void setMapType(int type) throws RemoteException;
}
