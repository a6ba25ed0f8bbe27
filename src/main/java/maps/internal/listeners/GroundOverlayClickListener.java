/*
 * Binder interface whose callback receives the clicked ground overlay as a delegate.
 */
package maps.internal.listeners;

import android.os.IInterface;

import maps.internal.core.GroundOverlayDelegate;

public interface GroundOverlayClickListener extends IInterface {
    void onGroundOverlayClick(GroundOverlayDelegate groundOverlay);
}
