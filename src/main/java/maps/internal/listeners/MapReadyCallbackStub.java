/*
 * Binder stub for the map-ready event. Transaction code 1 reads a map binder, turns it into a
 * MapDelegate, passes it to the subclass's onMapReady, and replies with no payload.
 */
package maps.internal.listeners;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import ipc.BaseBinder;
import ipc.ParcelHelper;

public abstract class MapReadyCallbackStub extends BaseBinder implements OnMapReadyListener {
    public MapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel arg, Parcel to, int flags) {
        // Any other code returns false without reading the incoming parcel.
        if(code == 1) {
            IBinder binder = arg.readStrongBinder();
            MapDelegate delegate;
            // A null binder leads to onMapReady being called with null.
            if(binder == null) {
                delegate = null;
            } else {
                // In the same process the local object comes back directly; otherwise
                // MapDelegateProxy wraps the remote binder.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                if(localInterface instanceof MapDelegate) {
                    delegate = (MapDelegate)localInterface;
                } else {
                    delegate = new MapDelegateProxy(binder);
                }
            }

            // Checked before the callback runs, so a malformed parcel is caught before any
            // listener code executes.
            ParcelHelper.checkConsumed(arg);
            onMapReady(delegate);
            to.writeNoException();
            return true;
        } else {
            return false;
        }
    }
}
