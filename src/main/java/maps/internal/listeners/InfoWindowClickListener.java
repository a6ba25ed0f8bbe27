/*
 * Binder interface whose callback receives the marker whose info window was clicked.
 */
package maps.internal.listeners;

import android.os.IInterface;

import maps.internal.core.MarkerDelegate;

public interface InfoWindowClickListener extends IInterface {
    void onInfoWindowClick(MarkerDelegate marker);
}
