package maps.internal.listeners;

import android.os.IInterface;

/**
 * Overlay interface with deactivate and a setter that takes a LocationChangeListener.
 */
public interface TileOverlayDelegate extends IInterface {
    void deactivate();

    void setTileProvider(LocationChangeListener listener);
}
