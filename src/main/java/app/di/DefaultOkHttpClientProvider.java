package app.di;


public abstract class DefaultOkHttpClientProvider implements javax.inject.Provider {
    /**
     * Builds the default HTTP client from the factory; one of several client variants here, and
     * the result is returned through Preconditions.checkNotNullFromProvides.
     */
    public static okhttp3.OkHttpClient provideDefaultOkHttpClient(NetworkModule networkModule, network.NetworkModule httpClientFactory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideDefaultOkHttpClient(httpClientFactory));
    }
}
