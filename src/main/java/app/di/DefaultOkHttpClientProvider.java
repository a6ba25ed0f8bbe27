package app.di;

import http.HttpClientFactory;

public final class DefaultOkHttpClientProvider implements yr.a_2 {
    /**
     * Builds the default HTTP client from the factory; one of several client variants here, and
     * the result is returned through ko.d_2.d.
     */
    public static nv.z_2 provideDefaultOkHttpClient(NetworkModule networkModule, HttpClientFactory httpClientFactory) {
        return ko.d_2.d(networkModule.provideDefaultOkHttpClient(httpClientFactory));
    }
}
