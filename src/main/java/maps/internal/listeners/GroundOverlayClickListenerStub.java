/*
 * Receiving side of the ground-overlay click callback. For code 1 it converts the received binder
 * with GroundOverlayDelegateStub.asInterface, checks the parcel and calls onGroundOverlayClick,
 * then replies with no exception.
 */
package maps.internal.listeners;

import android.os.Parcel;

import maps.internal.core.BaseStub;
import maps.internal.core.GroundOverlayDelegate;
import maps.internal.core.GroundOverlayDelegateStub;
import maps.internal.core.ParcelHelper;

public abstract class GroundOverlayClickListenerStub extends BaseStub implements GroundOverlayClickListener {
    public GroundOverlayClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // The overlay arrives as a strong binder rather than parcelled data, so the handler gets a
        // delegate and not a copy.
        GroundOverlayDelegate groundOverlay = GroundOverlayDelegateStub.asInterface(data.readStrongBinder());
        ParcelHelper.enforceNoDataAvail(data);
        onGroundOverlayClick(groundOverlay);
        reply.writeNoException();
        return true;
    }
}
