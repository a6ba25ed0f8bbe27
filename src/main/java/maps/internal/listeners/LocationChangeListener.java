/*
 * Binder interface for location changes that declares no methods of its own.
 */
package maps.internal.listeners;

import android.os.IInterface;

public interface LocationChangeListener extends IInterface {
}
