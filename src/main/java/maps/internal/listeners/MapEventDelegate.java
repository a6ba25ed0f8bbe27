/*
 * Binder interface that takes a map event listener and signals that the map is ready.
 */
package maps.internal.listeners;

import android.os.IInterface;

import maps.internal.core.MapEventListener;

public interface MapEventDelegate extends IInterface {
    void setOnMapClickListener(MapEventListener listener);

    void onMapReady();
}
