package app.di;

import com.squareup.moshi.Moshi;

import config.BackendConfigManager;

public abstract class TripsRetrofitProvider implements javax.inject.Provider {
    /**
     * Trips Retrofit takes the client, backend config and Moshi in this order; result is returned
     * through Preconditions.checkNotNullFromProvides.
     */
    public static retrofit2.Retrofit provideTripsRetrofit(NetworkModule networkModule, okhttp3.OkHttpClient httpClient, BackendConfigManager backendConfigManager, Moshi moshi) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideTripsRetrofit(httpClient, backendConfigManager, moshi));
    }
}
