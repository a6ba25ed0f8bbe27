package app.di;

import tripoffer.TripOfferEntityMapper;

public final class ImageCacheProvider implements yr.a_2 {
    /**
     * Returns the TripOfferEntityMapper from provideImageCache, passed through ko.d_2.d.
     */
    public static TripOfferEntityMapper provideImageCache(FeatureModule featureModule) {
        return ko.d_2.d(featureModule.provideImageCache());
    }
}
