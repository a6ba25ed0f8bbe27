package maps.internal.listeners;

import android.os.IInterface;

import ipc.MarkerDelegate;

/**
 * Marker click callback whose boolean MarkerClickListenerStub writes into the reply.
 */
public interface OnMarkerClickListener extends IInterface {
    boolean onMarkerClick(MarkerDelegate marker);
}
