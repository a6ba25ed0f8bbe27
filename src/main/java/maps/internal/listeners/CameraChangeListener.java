/*
 * Binder interface whose single method passes camera change information to a listener.
 */
package maps.internal.listeners;

import android.os.IInterface;

import maps.internal.model.CameraChangeInfo;

public interface CameraChangeListener extends IInterface {
    void setOnCameraChangeListener(CameraChangeInfo iOnCameraChangeListener);
}
