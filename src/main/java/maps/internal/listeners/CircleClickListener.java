/*
 * Binder interface whose callback receives the clicked circle as a delegate.
 */
package maps.internal.listeners;

import android.os.IInterface;

import maps.internal.core.CircleDelegate;

public interface CircleClickListener extends IInterface {
    void onCircleClick(CircleDelegate circle);
}
