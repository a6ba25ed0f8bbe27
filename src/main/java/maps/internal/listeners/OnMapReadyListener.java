package maps.internal.listeners;

import android.os.IInterface;

/**
 * Receives the map delegate, which MapReadyCallbackStub may pass as null.
 */
public interface OnMapReadyListener extends IInterface {
    void onMapReady(MapDelegate delegate);
}
