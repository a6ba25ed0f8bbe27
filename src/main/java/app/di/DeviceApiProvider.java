package app.di;

import app.network.api.DeviceApi;

public final class DeviceApiProvider implements yr.a_2 {
    /**
     * Creates DeviceApi from TripsApiModule on the given Retrofit; returned through ko.d_2.d.
     */
    public static DeviceApi provideDeviceApi(TripsApiModule tripsApiModule, ww.x_2 retrofit) {
        return ko.d_2.d(tripsApiModule.provideDeviceApi(retrofit));
    }
}
