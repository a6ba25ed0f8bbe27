/*
 * Binder interface with one callback, taking no arguments, for a cancelled camera move.
 */
package maps.internal.listeners;

import android.os.IInterface;

public interface CameraMoveCanceledListener extends IInterface {
    void onCameraMoveCanceled();
}
