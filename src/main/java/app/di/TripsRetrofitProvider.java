package app.di;

import com.squareup.moshi.Moshi;

import config.BackendConfigManager;

public final class TripsRetrofitProvider implements yr.a_2 {
    /**
     * Trips Retrofit takes the client, backend config and Moshi in this order; result is returned
     * through ko.d_2.d.
     */
    public static ww.x_2 provideTripsRetrofit(NetworkModule networkModule, nv.z_2 httpClient, BackendConfigManager backendConfigManager, Moshi moshi) {
        return ko.d_2.d(networkModule.provideTripsRetrofit(httpClient, backendConfigManager, moshi));
    }
}
