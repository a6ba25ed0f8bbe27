package app.di;

import app.network.api.DeviceApi;

public abstract class DeviceApiProvider implements javax.inject.Provider {
    /**
     * Creates DeviceApi from TripsApiModule on the given Retrofit; returned through Preconditions.checkNotNullFromProvides.
     */
    public static DeviceApi provideDeviceApi(ApiModule tripsApiModule, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(tripsApiModule.provideDeviceApi(retrofit));
    }
}
