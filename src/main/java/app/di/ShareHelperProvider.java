/*
 * Supplies a BadgeMapper obtained from the given FeatureModule, the method's only input.
 */
package app.di;

import app.mapping.BadgeMapper;

public abstract class ShareHelperProvider implements javax.inject.Provider {
    /**
     * Returns the BadgeMapper from provideShareHelper, passed through Preconditions.checkNotNullFromProvides.
     */
    public static BadgeMapper provideShareHelper(FeatureModule featureModule) {
        // A null result throws here instead of being passed to consumers.
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideShareHelper());
    }
}
