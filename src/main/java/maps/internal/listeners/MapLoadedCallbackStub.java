/*
 * Receiving side of the map-loaded callback. Transaction code 1 calls onMapLoaded and writes a
 * no-exception reply, and any other code returns false.
 */
package maps.internal.listeners;

import android.os.Parcel;

import maps.internal.core.BaseStub;

public abstract class MapLoadedCallbackStub extends BaseStub implements MapLoadedCallback {
    public MapLoadedCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        onMapLoaded();
        reply.writeNoException();
        return true;
    }
}
