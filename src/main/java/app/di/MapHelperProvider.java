/*
 * Supplies a TripRegionDtoMapper from the FeatureModule argument, with the module as the only
 * input.
 */
package app.di;

import trip.mapping.TripRegionDtoMapper;

public abstract class MapHelperProvider implements javax.inject.Provider {
    /**
     * Returns the TripRegionDtoMapper from provideMapHelper, passed through Preconditions.checkNotNullFromProvides.
     */
    public static TripRegionDtoMapper provideMapHelper(FeatureModule featureModule) {
        // Null from the module throws here instead of reaching consumers.
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideMapHelper());
    }
}
