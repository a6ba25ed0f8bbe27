/*
 * Supplies a TripOfferEntityMapper by delegating to the given FeatureModule, the only input.
 */
package app.di;

import app.trips.mapping.TripOfferEntityMapper;

/**
 * Abstract and stateless: the static method keeps no fields, so separate calls share nothing here.
 */
public abstract class ImageCacheProvider implements javax.inject.Provider {
    /**
     * Returns the TripOfferEntityMapper from provideImageCache, passed through Preconditions.checkNotNullFromProvides.
     */
    public static TripOfferEntityMapper provideImageCache(FeatureModule featureModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideImageCache());
    }
}
