/*
 * Receiving side of a callback with two outcomes. Code 1 calls onFinish, code 2 calls onCancel,
 * and both then write a no-exception reply.
 */
package maps.internal.listeners;

import android.os.Parcel;

import maps.internal.core.BaseStub;

public abstract class CancelableCallbackStub extends BaseStub implements CancelableCallback {
    public CancelableCallbackStub() {
        super("com.google.android.gms.maps.internal.ICancelableCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            // A code other than 1 or 2, such as 3, returns false before the reply is written.
            if (code != 2) {
                return false;
            }
            onCancel();
        } else {
            onFinish();
        }
        reply.writeNoException();
        return true;
    }
}
