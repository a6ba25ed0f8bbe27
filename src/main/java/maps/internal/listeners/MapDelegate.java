/*
 * Binder interface to a remote map. It covers listener setters for clicks, camera, markers,
 * overlays, indoor state and location, and camera control that takes wrapped updates. It also sets
 * map options such as type, padding, zoom limits, traffic and style, and creates circles and
 * markers. Every method can throw RemoteException. Camera updates passed to moveCamera and the
 * animate methods have the same IObjectWrapper type that CameraUpdateFactoryDelegate returns.
 */
package maps.internal.listeners;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import ipc.CircleDelegate;
import ipc.MarkerDelegate;
import specs.CircleSpec;
import specs.MarkerSpec;
import specs.OverlaySpec;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapDelegate extends IInterface {
    /**
     * Sets the lower zoom limit; setMaxZoomPreference sets the upper one.
     */
    void setMinZoomPreference(float zoom) throws RemoteException;

    void clear() throws RemoteException;

    void setOnGroundOverlayClickListener(GroundOverlayClickListener listener) throws RemoteException;

    void setOnMarkerDragListener(MarkerDragListener listener) throws RemoteException;

    void setBuildingsEnabled(boolean enabled) throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    /**
     * Applies a wrapped camera update at once, with no callback.
     */
    void moveCamera(IObjectWrapper update) throws RemoteException;

    void stopAnimation() throws RemoteException;

    void setOnMapClickListener(OnMapClickListener listener) throws RemoteException;

    /**
     * Returns a separate delegate, so projection queries are further remote calls through it.
     */
    ProjectionDelegate getProjection() throws RemoteException;

    void setMapType(int type) throws RemoteException;

    /**
     * The padding arguments come in the order left, top, right, bottom.
     */
    void setPadding(int left, int top, int right, int bottom) throws RemoteException;

    void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) throws RemoteException;

    void setOnMyLocationClickListener(OnMyLocationClickListener listener) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    /**
     * Unlike the other enable setters, this one returns a boolean.
     */
    boolean setIndoorEnabled(boolean enabled) throws RemoteException;

    void setMaxZoomPreference(float zoom) throws RemoteException;

    UiSettingsDelegate getUiSettings() throws RemoteException;

    void setOnInfoWindowLongClickListener(InfoWindowLongClickListener listener) throws RemoteException;

    /**
     * Circle and marker creation each take a spec and return a new delegate, which is used for
     * later changes to that object.
     */
    CircleDelegate addCircle(CircleSpec spec) throws RemoteException;

    MarkerDelegate addMarker(MarkerSpec spec) throws RemoteException;

    /**
     * The adapter crosses as an untyped IObjectWrapper instead of a listener interface.
     */
    void setInfoWindowAdapter(IObjectWrapper adapter) throws RemoteException;

    void setLatLngBoundsForCameraTarget(LatLngBounds bounds) throws RemoteException;

    void setOnPolygonClickListener(PolygonClickListener listener) throws RemoteException;

    void setOnMyLocationChangeListener(MyLocationChangeListener listener) throws RemoteException;

    void setOnIndoorStateChangeListener(IndoorStateChangeListener listener) throws RemoteException;

    void setOnInfoWindowCloseListener(InfoWindowCloseListener listener) throws RemoteException;

    void setOnCameraMoveListener(OnCameraMoveListener listener) throws RemoteException;

    void setMyLocationEnabled(boolean enabled) throws RemoteException;

    /**
     * Takes an existing overlay delegate and returns nothing.
     */
    void addTileOverlay(TileOverlayDelegate overlay) throws RemoteException;

    void setOnCameraMoveCanceledListener(CameraMoveCanceledListener listener) throws RemoteException;

    void setOnMapLoadedCallback(MapLoadedCallback callback) throws RemoteException;

    void setMapStyle(String style) throws RemoteException;

    void setOnCircleClickListener(CircleClickListener listener) throws RemoteException;

    /**
     * Completion or cancellation is reported through CancelableCallback. animateCameraWithDuration
     * works the same way but adds a duration in milliseconds.
     */
    void animateCamera(IObjectWrapper update, CancelableCallback callback) throws RemoteException;

    void setOnInfoWindowClickListener(InfoWindowClickListener info) throws RemoteException;

    void setOnPoiClickListener(PoiClickListener listener) throws RemoteException;

    void setOnCameraChangeListener(CameraChangeListener listener) throws RemoteException;

    void setOnMarkerClickListener(OnMarkerClickListener listener) throws RemoteException;

    void setOnCameraIdleListener(CameraIdleListener listener) throws RemoteException;

    void setOnMapLongClickListener(MapLongClickListener listener) throws RemoteException;

    /**
     * Removal takes an OverlaySpec, not a delegate, and answers with a boolean.
     */
    boolean removeOverlay(OverlaySpec spec) throws RemoteException;

    void animateCameraWithDuration(IObjectWrapper update, int durationMs, CancelableCallback callback) throws RemoteException;

    void setOnPolylineClickListener(PolylineClickListener listener) throws RemoteException;
}
