package app.di;

import app.mapping.DescriptionMapper;

public final class RatingHelperProvider implements yr.a_2 {
    /**
     * Returns the DescriptionMapper from provideRatingHelper, passed through ko.d_2.d.
     */
    public static DescriptionMapper provideRatingHelper(FeatureModule featureModule) {
        return ko.d_2.d(featureModule.provideRatingHelper());
    }
}
