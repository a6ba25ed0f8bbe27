/*
 * Supplies a TripEntityMapper via the FeatureModule argument, needing nothing else.
 */
package app.di;

import app.trip.mapping.TripEntityMapper;

/**
 * Abstract holder of one static method; it keeps no fields or state.
 */
public abstract class SessionStoreProvider implements javax.inject.Provider {
    /**
     * Returns the TripEntityMapper from provideSessionStore, passed through Preconditions.checkNotNullFromProvides.
     */
    public static TripEntityMapper provideSessionStore(FeatureModule featureModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideSessionStore());
    }
}
