package app.di;

import tripuser.TripUserEntityMapper;

public final class NotificationChannelProvider implements yr.a_2 {
    /**
     * Returns the TripUserEntityMapper from provideNotificationChannel, passed through ko.d_2.d.
     */
    public static TripUserEntityMapper provideNotificationChannel(FeatureModule featureModule) {
        return ko.d_2.d(featureModule.provideNotificationChannel());
    }
}
