package app.di;

import app.trip.mapping.TripDtoMapper;

public final class SessionCacheProvider implements yr.a_2 {
    /**
     * Returns the TripDtoMapper from provideSessionCache, passed through ko.d_2.d.
     */
    public static TripDtoMapper provideSessionCache(FeatureModule featureModule) {
        return ko.d_2.d(featureModule.provideSessionCache());
    }
}
