/*
 * Supplies a FilterSelectionMapper by calling the FeatureModule passed in; this class adds only a
 * null check.
 */
package app.di;

import app.filter.mapping.FilterSelectionMapper;

/**
 * Abstract with only a static member, so no instance is created for this call.
 */
public abstract class DeepLinkRouterProvider implements javax.inject.Provider {
    /**
     * Returns the FilterSelectionMapper from provideDeepLinkRouter, passed through Preconditions.checkNotNullFromProvides.
     */
    public static FilterSelectionMapper provideDeepLinkRouter(FeatureModule featureModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideDeepLinkRouter());
    }
}
