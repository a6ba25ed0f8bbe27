/*
 * Receiving side of the map long-click callback. For code 1 it reads a typed LatLng, checks that
 * no data is left and calls onMapLongClick, then replies with no exception.
 */
package maps.internal.listeners;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import maps.internal.core.BaseStub;
import maps.internal.core.ParcelHelper;

public abstract class MapLongClickListenerStub extends BaseStub implements MapLongClickListener {
    public MapLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // LatLng.CREATOR rebuilds the position as a value object, so the handler gets its own
        // LatLng rather than a remote reference.
        LatLng latLng = (LatLng) ParcelHelper.readTypedObject(data, LatLng.CREATOR);
        ParcelHelper.enforceNoDataAvail(data);
        onMapLongClick(latLng);
        reply.writeNoException();
        return true;
    }
}
