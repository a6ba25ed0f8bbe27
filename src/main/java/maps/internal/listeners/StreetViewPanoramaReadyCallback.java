/*
 * Binder interface whose callback receives the panorama delegate once street view is ready.
 */
package maps.internal.listeners;

import android.os.IInterface;

public interface StreetViewPanoramaReadyCallback extends IInterface {
    void onStreetViewPanoramaReady(StreetViewPanoramaDelegate streetViewPanoramaDelegate);
}
