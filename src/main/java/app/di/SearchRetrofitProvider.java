package app.di;

import com.squareup.moshi.Moshi;

import config.BackendConfigManager;

public final class SearchRetrofitProvider implements yr.a_2 {
    /**
     * Search Retrofit takes the client, Moshi and backend config in this order; result is returned
     * through ko.d_2.d.
     */
    public static ww.x_2 provideSearchRetrofit(NetworkModule networkModule, nv.z_2 httpClient, Moshi moshi, BackendConfigManager backendConfigManager) {
        return ko.d_2.d(networkModule.provideSearchRetrofit(httpClient, moshi, backendConfigManager));
    }
}
