/*
 * Receiving side of the panorama-ready callback. For code 1 it reads a strong binder, turns it
 * into a StreetViewPanoramaDelegate, checks that no data remains and calls
 * onStreetViewPanoramaReady. Other codes return false.
 */
package maps.internal.listeners;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import maps.internal.core.BaseStub;
import maps.internal.core.ParcelHelper;

public abstract class StreetViewPanoramaReadyCallbackStub extends BaseStub implements StreetViewPanoramaReadyCallback {
    public StreetViewPanoramaReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        IBinder readStrongBinder = data.readStrongBinder();
        StreetViewPanoramaDelegate streetViewPanoramaDelegateProxy;
        // A null binder yields a null delegate, so the callback can receive null instead of a
        // proxy.
        if (readStrongBinder == null) {
            streetViewPanoramaDelegateProxy = null;
        } else {
            // queryLocalInterface returns the local object when the binder lives in this process.
            // Only a remote binder gets wrapped in a new StreetViewPanoramaDelegateProxy, so
            // same-process calls skip the parcel round trip.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
            streetViewPanoramaDelegateProxy = queryLocalInterface instanceof StreetViewPanoramaDelegate ? (StreetViewPanoramaDelegate) queryLocalInterface : new StreetViewPanoramaDelegateProxy(readStrongBinder);
        }
        ParcelHelper.enforceNoDataAvail(data);
        onStreetViewPanoramaReady(streetViewPanoramaDelegateProxy);
        reply.writeNoException();
        return true;
    }
}
