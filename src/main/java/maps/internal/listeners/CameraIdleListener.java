/*
 * Binder interface with one callback, taking no arguments, for when the camera becomes idle.
 */
package maps.internal.listeners;

import android.os.IInterface;

public interface CameraIdleListener extends IInterface {
    void onCameraIdle();
}
