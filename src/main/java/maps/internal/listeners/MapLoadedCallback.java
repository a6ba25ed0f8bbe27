/*
 * Binder interface with one callback, taking no arguments, for when the map has loaded.
 */
package maps.internal.listeners;

import android.os.IInterface;

public interface MapLoadedCallback extends IInterface {
    void onMapLoaded();
}
