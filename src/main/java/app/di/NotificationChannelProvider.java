/*
 * Supplies a TripUserEntityMapper by delegating to the FeatureModule passed in; only the module is
 * needed.
 */
package app.di;

import app.trip.mapping.TripUserEntityMapper;

/**
 * Abstract with a single static method, so no provider instance or shared state is involved.
 */
public abstract class NotificationChannelProvider implements javax.inject.Provider {
    /**
     * Returns the TripUserEntityMapper from provideNotificationChannel, passed through Preconditions.checkNotNullFromProvides.
     */
    public static TripUserEntityMapper provideNotificationChannel(FeatureModule featureModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideNotificationChannel());
    }
}
