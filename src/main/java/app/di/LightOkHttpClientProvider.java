package app.di;


public abstract class LightOkHttpClientProvider implements javax.inject.Provider {
    /**
     * Builds the light HTTP client from the factory; the module's result is returned through
     * Preconditions.checkNotNullFromProvides.
     */
    public static okhttp3.OkHttpClient provideLightOkHttpClient(NetworkModule networkModule, network.NetworkModule httpClientFactory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideLightOkHttpClient(httpClientFactory));
    }
}
