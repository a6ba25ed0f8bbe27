package app.di;

import tripuser.TripUserDtoMapper;

public final class NotificationHelperProvider implements yr.a_2 {
    /**
     * Returns the TripUserDtoMapper from provideNotificationHelper, passed through ko.d_2.d.
     */
    public static TripUserDtoMapper provideNotificationHelper(FeatureModule featureModule) {
        return ko.d_2.d(featureModule.provideNotificationHelper());
    }
}
