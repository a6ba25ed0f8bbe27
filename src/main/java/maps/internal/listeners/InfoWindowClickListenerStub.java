/*
 * Receiving side of the info-window click callback. For code 1 it turns the received binder into a
 * MarkerDelegate, checks the parcel and calls onInfoWindowClick. Other codes return false.
 */
package maps.internal.listeners;

import android.os.Parcel;

import maps.internal.core.BaseStub;
import maps.internal.core.MarkerDelegate;
import maps.internal.core.MarkerDelegateStub;
import maps.internal.core.ParcelHelper;

public abstract class InfoWindowClickListenerStub extends BaseStub implements InfoWindowClickListener {
    public InfoWindowClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // The marker is read as a strong binder and wrapped by MarkerDelegateStub.asInterface
        // before the leftover-data check.
        MarkerDelegate marker = MarkerDelegateStub.asInterface(data.readStrongBinder());
        ParcelHelper.enforceNoDataAvail(data);
        onInfoWindowClick(marker);
        reply.writeNoException();
        return true;
    }
}
