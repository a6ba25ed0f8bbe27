/*
 * Binder interface with one callback, taking no arguments, fired while the camera moves.
 */
package maps.internal.listeners;

import android.os.IInterface;

public interface CameraMoveListener extends IInterface {
    void onCameraMove();
}
