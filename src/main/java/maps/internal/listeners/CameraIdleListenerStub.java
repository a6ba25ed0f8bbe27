/*
 * Receiving side of the camera-idle callback. Subclasses implement onCameraIdle. Incoming
 * transaction code 1 becomes that call followed by a no-exception reply, and any other code is
 * reported as not handled.
 */
package maps.internal.listeners;

import android.os.Parcel;

import maps.internal.core.BaseStub;

public abstract class CameraIdleListenerStub extends BaseStub implements CameraIdleListener {
    public CameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 carries no arguments, so nothing is read from the data parcel before the
        // callback.
        if (code != 1) {
            return false;
        }
        onCameraIdle();
        reply.writeNoException();
        return true;
    }
}
