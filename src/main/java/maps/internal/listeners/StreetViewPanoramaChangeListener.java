package maps.internal.listeners;

import android.os.IInterface;

import maps.internal.model.PanoramaLocation;

/**
 * Callback fired when the panorama location changes.
 */
public interface StreetViewPanoramaChangeListener extends IInterface {
    void onStreetViewPanoramaChange(PanoramaLocation streetViewPanoramaLocation);
}
