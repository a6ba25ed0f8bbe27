/*
 * Receiving side of the panorama-change callback. For code 1 it reads a typed
 * StreetViewPanoramaLocation through its CREATOR, checks that no data remains and calls
 * onStreetViewPanoramaChange. Other codes return false.
 */
package maps.internal.listeners;

import android.os.Parcel;

import maps.internal.core.BaseStub;
import maps.internal.core.ParcelHelper;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public abstract class StreetViewPanoramaChangeListenerStub extends BaseStub implements StreetViewPanoramaChangeListener {
    public StreetViewPanoramaChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaChangeListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // The location arrives as a parcelable value, not a binder, so the handler receives a
        // rebuilt object.
        StreetViewPanoramaLocation location = (StreetViewPanoramaLocation) ParcelHelper.readTypedObject(data, StreetViewPanoramaLocation.CREATOR);
        ParcelHelper.enforceNoDataAvail(data);
        onStreetViewPanoramaChange(location);
        reply.writeNoException();
        return true;
    }
}
