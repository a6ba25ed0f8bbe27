/*
 * Binder interface whose callback receives the new street-view panorama location.
 */
package maps.internal.listeners;

import android.os.IInterface;

import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public interface StreetViewPanoramaChangeListener extends IInterface {
    void onStreetViewPanoramaChange(StreetViewPanoramaLocation streetViewPanoramaLocation);
}
