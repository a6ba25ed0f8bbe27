/*
 * Client-side proxy for a remote street-view panorama delegate. Each setter takes a request parcel
 * from obtainData, writes its one argument and sends it through transactAndRecycle under its own
 * transaction code, reading nothing back. The boolean switches, the position and the change
 * listener all travel this way, so each code must match the receiving side's numbering.
 */
package maps.internal.listeners;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import maps.internal.core.BaseProxy;
import maps.internal.core.ParcelHelper;

public final class StreetViewPanoramaDelegateProxy extends BaseProxy implements StreetViewPanoramaDelegate {
    StreetViewPanoramaDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
    }

    @Override
    public final void setZoomGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        // For example, setZoomGesturesEnabled(true) writes one boolean and sends code 3, while the
        // panning switch below sends code 1 and street names send code 4.
        ParcelHelper.writeBoolean(data, enabled);
        transactAndRecycle(3, data);
    }

    @Override
    public final void setPanningGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, enabled);
        transactAndRecycle(1, data);
    }

    @Override
    public final void setStreetNamesEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, enabled);
        transactAndRecycle(4, data);
    }

    @Override
    public final void setUserNavigationEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, enabled);
        transactAndRecycle(2, data);
    }

    @Override
    public final void setPosition(LatLng latLng) throws RemoteException {
        Parcel data = obtainData();
        // The position is written as a typed parcelable under code 12, so it crosses as a value.
        ParcelHelper.writeTypedObject(data, latLng);
        transactAndRecycle(12, data);
    }

    @Override
    public final void setOnStreetViewPanoramaChangeListener(StreetViewPanoramaChangeListener streetViewPanoramaChangeListener) throws RemoteException {
        Parcel data = obtainData();
        // The listener is written as a strong interface under code 15, so the remote side gets a
        // binder it can call back on, not a copy of the object.
        ParcelHelper.writeStrongInterface(data, streetViewPanoramaChangeListener);
        transactAndRecycle(15, data);
    }
}
