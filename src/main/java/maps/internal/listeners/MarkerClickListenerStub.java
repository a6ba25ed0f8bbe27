/*
 * Binder stub for marker clicks. Code 1 reads a marker, calls onMarkerClick, and replies with its
 * boolean result.
 */
package maps.internal.listeners;

import android.os.Parcel;

import ipc.BaseBinder;
import ipc.MarkerDelegate;
import ipc.MarkerDelegateStub;
import ipc.ParcelHelper;

public abstract class MarkerClickListenerStub extends BaseBinder implements OnMarkerClickListener {
    public MarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel arg, Parcel to, int flags) {
        if (code == 1) {
            // MarkerDelegateStub.asInterface does the conversion from binder to delegate.
            MarkerDelegate marker = MarkerDelegateStub.asInterface(arg.readStrongBinder());
            ParcelHelper.checkConsumed(arg);
            boolean handled = onMarkerClick(marker);
            to.writeNoException();
            // The boolean follows the no-exception header, the order the caller reads them in.
            ParcelHelper.writeBoolean(to, handled);
            return true;
        } else {
            return false;
        }
    }
}
