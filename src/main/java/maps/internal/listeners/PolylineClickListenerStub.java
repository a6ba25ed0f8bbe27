/*
 * Receiving side of the polyline-click callback. For code 1 it turns the received binder into a
 * PolylineDelegate, checks the parcel and calls onPolylineClick. Other codes return false.
 */
package maps.internal.listeners;

import android.os.Parcel;

import maps.internal.core.BaseStub;
import maps.internal.core.ParcelHelper;
import maps.internal.core.PolylineDelegate;
import maps.internal.core.PolylineDelegateStub;

public abstract class PolylineClickListenerStub extends BaseStub implements PolylineClickListener {
    public PolylineClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolylineClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // The polyline is read as a strong binder and wrapped by PolylineDelegateStub.asInterface
        // before the leftover-data check.
        PolylineDelegate polyline = PolylineDelegateStub.asInterface(data.readStrongBinder());
        ParcelHelper.enforceNoDataAvail(data);
        onPolylineClick(polyline);
        reply.writeNoException();
        return true;
    }
}
