/*
 * Receiving side of the map-click callback. For code 1 it reads a typed LatLng from the request,
 * checks that the parcel is fully consumed and calls onMapClick. Other codes return false.
 */
package maps.internal.listeners;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import maps.internal.core.BaseStub;
import maps.internal.core.ParcelHelper;

public abstract class MapClickListenerStub extends BaseStub implements MapClickListener {
    public MapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // The position travels as a parcelable value read through LatLng.CREATOR, unlike the
        // overlay callbacks, which receive binders.
        LatLng latLng = (LatLng) ParcelHelper.readTypedObject(data, LatLng.CREATOR);
        ParcelHelper.enforceNoDataAvail(data);
        onMapClick(latLng);
        reply.writeNoException();
        return true;
    }
}
