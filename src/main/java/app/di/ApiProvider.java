package app.di;

import app.mapping.AmenityMapper;

public final class ApiProvider implements yr.a_2 {
    /**
     * Returns the AmenityMapper from provideTrackingHelper, passed through ko.d_2.d.
     */
    public static AmenityMapper provideApi(FeatureModule featureModule) {
        return ko.d_2.d(featureModule.provideTrackingHelper());
    }
}
