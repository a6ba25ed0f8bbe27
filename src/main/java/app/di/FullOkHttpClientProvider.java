package app.di;


public abstract class FullOkHttpClientProvider implements javax.inject.Provider {
    /**
     * Builds the full HTTP client from the factory; the module's result is returned through
     * Preconditions.checkNotNullFromProvides.
     */
    public static okhttp3.OkHttpClient provideFullOkHttpClient(NetworkModule networkModule, network.NetworkModule httpClientFactory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideFullOkHttpClient(httpClientFactory));
    }
}
