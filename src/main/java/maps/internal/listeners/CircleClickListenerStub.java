/*
 * Receiving side of the circle-click callback. For code 1 it turns the incoming binder into a
 * CircleDelegate, checks the parcel and calls onCircleClick. Other codes return false.
 */
package maps.internal.listeners;

import android.os.Parcel;

import maps.internal.core.BaseStub;
import maps.internal.core.CircleDelegate;
import maps.internal.core.CircleDelegateStub;
import maps.internal.core.ParcelHelper;

public abstract class CircleClickListenerStub extends BaseStub implements CircleClickListener {
    public CircleClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCircleClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // The circle arrives as a strong binder, not a value, so the handler gets a delegate it
        // can call back on.
        CircleDelegate circle = CircleDelegateStub.asInterface(data.readStrongBinder());
        ParcelHelper.enforceNoDataAvail(data);
        onCircleClick(circle);
        reply.writeNoException();
        return true;
    }
}
