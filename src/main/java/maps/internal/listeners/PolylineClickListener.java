/*
 * Binder interface whose callback receives the clicked polyline as a delegate.
 */
package maps.internal.listeners;

import android.os.IInterface;

import maps.internal.core.PolylineDelegate;

public interface PolylineClickListener extends IInterface {
    void onPolylineClick(PolylineDelegate polyline);
}
