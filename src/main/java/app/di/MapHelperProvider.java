package app.di;

import trip.mapping.TripRegionDtoMapper;

public abstract class MapHelperProvider implements javax.inject.Provider {
    /**
     * Returns the TripRegionDtoMapper from provideMapHelper, passed through ko.d_2.d.
     */
    public static TripRegionDtoMapper provideMapHelper(FeatureModule featureModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideMapHelper());
    }
}
