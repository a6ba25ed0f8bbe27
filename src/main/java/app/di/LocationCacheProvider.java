/*
 * Supplies a PhotoMapper obtained from the FeatureModule passed in, needing no other inputs.
 */
package app.di;

import app.mapping.PhotoMapper;

public abstract class LocationCacheProvider implements javax.inject.Provider {
    /**
     * Returns the PhotoMapper from provideLocationCache, passed through Preconditions.checkNotNullFromProvides.
     */
    public static PhotoMapper provideLocationCache(FeatureModule featureModule) {
        // The result is passed on unchanged once the null check succeeds.
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideLocationCache());
    }
}
