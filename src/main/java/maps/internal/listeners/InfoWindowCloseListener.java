/*
 * Binder interface whose callback receives the marker whose info window closed.
 */
package maps.internal.listeners;

import android.os.IInterface;

import maps.internal.core.MarkerDelegate;

public interface InfoWindowCloseListener extends IInterface {
    void onInfoWindowClose(MarkerDelegate marker);
}
