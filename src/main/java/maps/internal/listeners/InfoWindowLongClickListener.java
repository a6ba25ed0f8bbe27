/*
 * Binder interface whose callback receives the marker whose info window was long-clicked.
 */
package maps.internal.listeners;

import android.os.IInterface;

import maps.internal.core.MarkerDelegate;

public interface InfoWindowLongClickListener extends IInterface {
    void onInfoWindowLongClick(MarkerDelegate marker);
}
