package app.di;

import trip.mapping.TripRegionDtoMapper;

public final class MapHelperProvider implements yr.a_2 {
    /**
     * Returns the TripRegionDtoMapper from provideMapHelper, passed through ko.d_2.d.
     */
    public static TripRegionDtoMapper provideMapHelper(FeatureModule featureModule) {
        return ko.d_2.d(featureModule.provideMapHelper());
    }
}
