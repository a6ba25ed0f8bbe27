package app.di;

import app.trip.mapping.TripEntityMapper;

public final class SessionStoreProvider implements yr.a_2 {
    /**
     * Returns the TripEntityMapper from provideSessionStore, passed through ko.d_2.d.
     */
    public static TripEntityMapper provideSessionStore(FeatureModule featureModule) {
        return ko.d_2.d(featureModule.provideSessionStore());
    }
}
