/*
 * Client-side proxy for a remote map UI-settings delegate. Each setter takes a request parcel from
 * obtainData, writes one boolean and sends it through transactAndRecycle under a code of its own,
 * reading no result. Every gesture, control and location switch follows this pattern, so the codes
 * must match the receiving side exactly.
 */
package maps.internal.listeners;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import maps.internal.core.BaseProxy;
import maps.internal.core.ParcelHelper;

public final class UiSettingsDelegateProxy extends BaseProxy implements UiSettingsDelegate {
    UiSettingsDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    /**
     * Enabling or disabling all gestures is its own call under code 7. It does not go through the
     * individual gesture setters, which each send a different code.
     */
    @Override
    public final void setAllGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, enabled);
        transactAndRecycle(7, data);
    }

    @Override
    public final void setIndoorLevelPickerEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, enabled);
        // The indoor level picker uses code 16. Codes in this proxy are not contiguous: 18 and 20
        // belong to the compass and the toolbar.
        transactAndRecycle(16, data);
    }

    @Override
    public final void setZoomControlsEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, enabled);
        transactAndRecycle(4, data);
    }

    @Override
    public final void setRotateGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, enabled);
        transactAndRecycle(6, data);
    }

    @Override
    public final void setTiltGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, enabled);
        transactAndRecycle(5, data);
    }

    @Override
    public final void setScrollGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, enabled);
        transactAndRecycle(3, data);
    }

    /**
     * Code 2 applies only under this descriptor. The panorama proxy's setZoomGesturesEnabled sends
     * 3, so codes cannot be copied from one interface to another.
     */
    @Override
    public final void setZoomGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, enabled);
        transactAndRecycle(2, data);
    }

    @Override
    public final void setMapToolbarEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, enabled);
        transactAndRecycle(20, data);
    }

    @Override
    public final void setCompassEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, enabled);
        transactAndRecycle(18, data);
    }

    @Override
    public final void setMyLocationEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, enabled);
        // The my-location switch sends code 1, and the my-location button is a separate switch
        // under code 8. Turning on one does not send the other.
        transactAndRecycle(1, data);
    }

    @Override
    public final void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, enabled);
        transactAndRecycle(8, data);
    }
}
