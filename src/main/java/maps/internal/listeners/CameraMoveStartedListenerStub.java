/*
 * Receiving side of the move-started callback. For transaction code 1 it reads one int reason from
 * the request and passes it to onCameraMoveStarted, then writes a no-exception reply.
 */
package maps.internal.listeners;

import android.os.Parcel;

import maps.internal.core.BaseStub;
import maps.internal.core.ParcelHelper;

public abstract class CameraMoveStartedListenerStub extends BaseStub implements CameraMoveStartedListener {
    public CameraMoveStartedListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        int reason = data.readInt();
        // The leftover-data check runs after the reason is read and before the callback, so the
        // callback fires only after the parcel passes it.
        ParcelHelper.enforceNoDataAvail(data);
        onCameraMoveStarted(reason);
        reply.writeNoException();
        return true;
    }
}
