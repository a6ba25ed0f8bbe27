/*
 * Supplies a TripOfferDtoMapper through the FeatureModule argument, with no other dependencies.
 */
package app.di;

import app.trips.mapping.TripOfferDtoMapper;

public abstract class ImageLoaderProvider implements javax.inject.Provider {
    /**
     * Returns the TripOfferDtoMapper from provideImageLoader, passed through Preconditions.checkNotNullFromProvides.
     */
    public static TripOfferDtoMapper provideImageLoader(FeatureModule featureModule) {
        // If the module yields null, checkNotNullFromProvides throws a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideImageLoader());
    }
}
