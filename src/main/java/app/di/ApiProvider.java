/*
 * Supplies an AmenityMapper to the graph by asking the FeatureModule passed in for one.
 */
package app.di;

import app.mapping.AmenityMapper;

public abstract class ApiProvider implements javax.inject.Provider {
    /**
     * Returns the AmenityMapper from provideTrackingHelper, passed through Preconditions.checkNotNullFromProvides.
     */
    public static AmenityMapper provideApi(FeatureModule featureModule) {
        // A null from the module throws here rather than being injected.
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideTrackingHelper());
    }
}
