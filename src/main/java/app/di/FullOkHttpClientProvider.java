package app.di;

import http.HttpClientFactory;

public final class FullOkHttpClientProvider implements yr.a_2 {
    /**
     * Builds the full HTTP client from the factory; the module's result is returned through
     * ko.d_2.d.
     */
    public static nv.z_2 provideFullOkHttpClient(NetworkModule networkModule, HttpClientFactory httpClientFactory) {
        return ko.d_2.d(networkModule.provideFullOkHttpClient(httpClientFactory));
    }
}
