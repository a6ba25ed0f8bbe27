/*
 * Binder interface whose methods each build a camera update from a target with zoom, a bare
 * target, bounds with padding, or a full CameraPosition. The update comes back wrapped in an
 * IObjectWrapper, and any call can throw RemoteException.
 */
package maps.internal.listeners;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface CameraUpdateFactoryDelegate extends IInterface {
    IObjectWrapper fromLatLngZoom(LatLng latLng, float zoom) throws RemoteException;

    IObjectWrapper fromLatLng(LatLng latLng) throws RemoteException;

    IObjectWrapper fromLatLngBounds(LatLngBounds bounds, int padding) throws RemoteException;

    IObjectWrapper fromCameraPosition(CameraPosition position) throws RemoteException;
}
