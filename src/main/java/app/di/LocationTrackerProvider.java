package app.di;

import app.mapping.EssentialAmenityMapper;

public final class LocationTrackerProvider implements yr.a_2 {
    /**
     * Returns the EssentialAmenityMapper from provideLocationTracker, passed through ko.d_2.d.
     */
    public static EssentialAmenityMapper provideLocationTracker(FeatureModule featureModule) {
        return ko.d_2.d(featureModule.provideLocationTracker());
    }
}
