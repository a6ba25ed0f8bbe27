/*
 * Supplies a TripDtoMapper by asking the FeatureModule passed in, with no other inputs.
 */
package app.di;

import app.trip.mapping.TripDtoMapper;

public abstract class SessionCacheProvider implements javax.inject.Provider {
    /**
     * Returns the TripDtoMapper from provideSessionCache, passed through Preconditions.checkNotNullFromProvides.
     */
    public static TripDtoMapper provideSessionCache(FeatureModule featureModule) {
        // A null mapper from the module fails here with a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideSessionCache());
    }
}
