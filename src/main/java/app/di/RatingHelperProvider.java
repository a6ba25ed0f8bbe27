package app.di;

import app.mapping.DescriptionMapper;

public abstract class RatingHelperProvider implements javax.inject.Provider {
    /**
     * Returns the DescriptionMapper from provideRatingHelper, passed through ko.d_2.d.
     */
    public static DescriptionMapper provideRatingHelper(FeatureModule featureModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideRatingHelper());
    }
}
