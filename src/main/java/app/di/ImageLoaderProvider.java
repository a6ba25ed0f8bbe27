package app.di;

import tripoffer.TripOfferDtoMapper;

public final class ImageLoaderProvider implements yr.a_2 {
    /**
     * Returns the TripOfferDtoMapper from provideImageLoader, passed through ko.d_2.d.
     */
    public static TripOfferDtoMapper provideImageLoader(FeatureModule featureModule) {
        return ko.d_2.d(featureModule.provideImageLoader());
    }
}
