package app.di;

import com.squareup.moshi.Moshi;

import config.BackendConfigManager;

public abstract class MediaRetrofitProvider implements javax.inject.Provider {
    /**
     * Media Retrofit takes backend config before Moshi, unlike the search Retrofit; returned
     * through Preconditions.checkNotNullFromProvides.
     */
    public static retrofit2.Retrofit provideMediaRetrofit(NetworkModule networkModule, okhttp3.OkHttpClient httpClient, BackendConfigManager backendConfigManager, Moshi moshi) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideMediaRetrofit(httpClient, backendConfigManager, moshi));
    }
}
