package app.di;

import com.squareup.moshi.Moshi;

import config.BackendConfigManager;

public final class ApiRetrofitProvider implements yr.a_2 {
    /**
     * API Retrofit takes the client, backend config and Moshi in this order; result is returned
     * through ko.d_2.d.
     */
    public static ww.x_2 provideApiRetrofit(NetworkModule networkModule, nv.z_2 httpClient, BackendConfigManager backendConfigManager, Moshi moshi) {
        return ko.d_2.d(networkModule.provideApiRetrofit(httpClient, backendConfigManager, moshi));
    }
}
