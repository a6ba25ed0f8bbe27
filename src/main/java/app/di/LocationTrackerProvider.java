/*
 * Supplies an EssentialAmenityMapper by calling the given FeatureModule, with no additional
 * inputs.
 */
package app.di;

import app.mapping.EssentialAmenityMapper;

/**
 * Abstract holder for one static factory method; no instance or state is kept.
 */
public abstract class LocationTrackerProvider implements javax.inject.Provider {
    /**
     * Returns the EssentialAmenityMapper from provideLocationTracker, passed through Preconditions.checkNotNullFromProvides.
     */
    public static EssentialAmenityMapper provideLocationTracker(FeatureModule featureModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideLocationTracker());
    }
}
