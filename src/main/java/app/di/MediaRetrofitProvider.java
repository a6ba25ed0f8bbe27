package app.di;

import com.squareup.moshi.Moshi;

import config.BackendConfigManager;

public final class MediaRetrofitProvider implements yr.a_2 {
    /**
     * Media Retrofit takes backend config before Moshi, unlike the search Retrofit; returned
     * through ko.d_2.d.
     */
    public static ww.x_2 provideMediaRetrofit(NetworkModule networkModule, nv.z_2 httpClient, BackendConfigManager backendConfigManager, Moshi moshi) {
        return ko.d_2.d(networkModule.provideMediaRetrofit(httpClient, backendConfigManager, moshi));
    }
}
