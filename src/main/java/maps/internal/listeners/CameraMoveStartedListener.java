/*
 * Binder interface whose callback reports that a camera move started, with an int reason.
 */
package maps.internal.listeners;

import android.os.IInterface;

public interface CameraMoveStartedListener extends IInterface {
    void onCameraMoveStarted(int reason);
}
