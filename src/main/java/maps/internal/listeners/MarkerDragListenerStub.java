/*
 * Binder stub for marker drag events. Codes 1, 2 and 3 each read one marker binder and call
 * onMarkerDragStart, onMarkerDrag or onMarkerDragEnd. All three cases then share a reply that
 * carries no result.
 */
package maps.internal.listeners;

import android.os.Parcel;

import ipc.BaseBinder;
import ipc.MarkerDelegate;
import ipc.MarkerDelegateStub;
import ipc.ParcelHelper;

public abstract class MarkerDragListenerStub extends BaseBinder implements MarkerDragListener {
    public MarkerDragListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel arg, Parcel to, int flags) {
        MarkerDelegate marker;
        switch(code) {
            case 1:
                // In each case the parcel is checked as consumed before the listener runs.
                marker = MarkerDelegateStub.asInterface(arg.readStrongBinder());
                ParcelHelper.checkConsumed(arg);
                onMarkerDragStart(marker);
                break;
            case 2:
                marker = MarkerDelegateStub.asInterface(arg.readStrongBinder());
                ParcelHelper.checkConsumed(arg);
                onMarkerDrag(marker);
                break;
            case 3:
                marker = MarkerDelegateStub.asInterface(arg.readStrongBinder());
                ParcelHelper.checkConsumed(arg);
                onMarkerDragEnd(marker);
                break;
            // An unknown code returns false before any reply header is written.
            default:
                return false;
        }

        // Reached only after one of the three handled codes; no value follows the header.
        to.writeNoException();
        return true;
    }
}
