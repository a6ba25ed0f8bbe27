/*
 * Binder interface whose callback receives the clicked polygon as a delegate.
 */
package maps.internal.listeners;

import android.os.IInterface;

import maps.internal.core.PolygonDelegate;

public interface PolygonClickListener extends IInterface {
    void onPolygonClick(PolygonDelegate polygon);
}
