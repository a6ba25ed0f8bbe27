/*
 * Callback interface that reports an operation either finishing or being cancelled.
 */
package maps.internal.listeners;

import android.os.IInterface;

public interface CancelableCallback extends IInterface {
    void onFinish();

    void onCancel();
}
