package app.di;

import com.squareup.moshi.Moshi;

import config.BackendConfigManager;

public abstract class SearchRetrofitProvider implements javax.inject.Provider {
    /**
     * Search Retrofit takes the client, Moshi and backend config in this order; result is returned
     * through Preconditions.checkNotNullFromProvides.
     */
    public static retrofit2.Retrofit provideSearchRetrofit(NetworkModule networkModule, okhttp3.OkHttpClient httpClient, Moshi moshi, BackendConfigManager backendConfigManager) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideSearchRetrofit(httpClient, moshi, backendConfigManager));
    }
}
