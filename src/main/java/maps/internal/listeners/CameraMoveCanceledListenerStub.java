/*
 * Receiving side of the cancelled-move callback. Transaction code 1 calls onCameraMoveCanceled and
 * writes a no-exception reply. Any other code returns false without touching the reply.
 */
package maps.internal.listeners;

import android.os.Parcel;

import maps.internal.core.BaseStub;

public abstract class CameraMoveCanceledListenerStub extends BaseStub implements CameraMoveCanceledListener {
    public CameraMoveCanceledListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        onCameraMoveCanceled();
        reply.writeNoException();
        return true;
    }
}
