package app.di;

import trip.mapping.TripRegionEntityMapper;

public final class MapRendererProvider implements yr.a_2 {
    /**
     * Returns the TripRegionEntityMapper from provideMapRenderer, passed through ko.d_2.d.
     */
    public static TripRegionEntityMapper provideMapRenderer(FeatureModule featureModule) {
        return ko.d_2.d(featureModule.provideMapRenderer());
    }
}
