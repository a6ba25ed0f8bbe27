package app.di;

import http.HttpClientFactory;

public final class FullOkHttpClientProvider implements javax.inject.Provider {
    /**
     * Builds the full HTTP client from the factory; the module's result is returned through
     * ko.d_2.d.
     */
    public static okhttp3.OkHttpClient provideFullOkHttpClient(NetworkModule networkModule, HttpClientFactory httpClientFactory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideFullOkHttpClient(httpClientFactory));
    }
}
