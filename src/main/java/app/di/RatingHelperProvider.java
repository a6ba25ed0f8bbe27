/*
 * Supplies a DescriptionMapper from the given FeatureModule, with no further dependencies.
 */
package app.di;

import app.mapping.DescriptionMapper;

public abstract class RatingHelperProvider implements javax.inject.Provider {
    /**
     * Returns the DescriptionMapper from provideRatingHelper, passed through Preconditions.checkNotNullFromProvides.
     */
    public static DescriptionMapper provideRatingHelper(FeatureModule featureModule) {
        // Returns the module's object unchanged, or throws when it is null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideRatingHelper());
    }
}
