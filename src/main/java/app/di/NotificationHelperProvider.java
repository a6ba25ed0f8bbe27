/*
 * Supplies a TripUserDtoMapper via the FeatureModule argument, taking no other inputs.
 */
package app.di;

import app.trip.mapping.TripUserDtoMapper;

public abstract class NotificationHelperProvider implements javax.inject.Provider {
    /**
     * Returns the TripUserDtoMapper from provideNotificationHelper, passed through Preconditions.checkNotNullFromProvides.
     */
    public static TripUserDtoMapper provideNotificationHelper(FeatureModule featureModule) {
        // The module is called on every invocation; a null result throws rather than being
        // returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideNotificationHelper());
    }
}
