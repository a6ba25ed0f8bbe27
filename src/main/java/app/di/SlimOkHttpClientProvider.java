package app.di;


public abstract class SlimOkHttpClientProvider implements javax.inject.Provider {
    /**
     * Builds the slim HTTP client from the factory; the module's result is returned through
     * Preconditions.checkNotNullFromProvides.
     */
    public static okhttp3.OkHttpClient provideSlimOkHttpClient(NetworkModule networkModule, network.NetworkModule httpClientFactory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideSlimOkHttpClient(httpClientFactory));
    }
}
