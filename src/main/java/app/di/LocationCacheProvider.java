package app.di;

import app.mapping.PhotoMapper;

public final class LocationCacheProvider implements yr.a_2 {
    /**
     * Returns the PhotoMapper from provideLocationCache, passed through ko.d_2.d.
     */
    public static PhotoMapper provideLocationCache(FeatureModule featureModule) {
        return ko.d_2.d(featureModule.provideLocationCache());
    }
}
