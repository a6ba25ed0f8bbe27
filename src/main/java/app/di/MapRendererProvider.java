/*
 * Supplies a TripRegionEntityMapper through the given FeatureModule, needing nothing else.
 */
package app.di;

import trip.mapping.TripRegionEntityMapper;

public abstract class MapRendererProvider implements javax.inject.Provider {
    /**
     * Returns the TripRegionEntityMapper from provideMapRenderer, passed through Preconditions.checkNotNullFromProvides.
     */
    public static TripRegionEntityMapper provideMapRenderer(FeatureModule featureModule) {
        // A non-null module result is returned unchanged; null makes the check throw.
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideMapRenderer());
    }
}
