/*
 * Receiving side of the camera-move callback. Subclasses implement onCameraMove. Transaction code
 * 1 becomes that call plus a no-exception reply, and other codes return false.
 */
package maps.internal.listeners;

import android.os.Parcel;

import maps.internal.core.BaseStub;

public abstract class CameraMoveListenerStub extends BaseStub implements CameraMoveListener {
    public CameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        onCameraMove();
        reply.writeNoException();
        return true;
    }
}
