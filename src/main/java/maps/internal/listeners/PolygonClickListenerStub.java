/*
 * Receiving side of the polygon-click callback. For code 1 it turns the received binder into a
 * PolygonDelegate, checks the parcel and calls onPolygonClick. Other codes return false.
 */
package maps.internal.listeners;

import android.os.Parcel;

import maps.internal.core.BaseStub;
import maps.internal.core.ParcelHelper;
import maps.internal.core.PolygonDelegate;
import maps.internal.core.PolygonDelegateStub;

public abstract class PolygonClickListenerStub extends BaseStub implements PolygonClickListener {
    public PolygonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // The polygon is read as a strong binder and wrapped by PolygonDelegateStub.asInterface
        // before the leftover-data check.
        PolygonDelegate polygon = PolygonDelegateStub.asInterface(data.readStrongBinder());
        ParcelHelper.enforceNoDataAvail(data);
        onPolygonClick(polygon);
        reply.writeNoException();
        return true;
    }
}
