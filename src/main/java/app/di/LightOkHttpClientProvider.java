package app.di;

import http.HttpClientFactory;

public final class LightOkHttpClientProvider implements yr.a_2 {
    /**
     * Builds the light HTTP client from the factory; the module's result is returned through
     * ko.d_2.d.
     */
    public static nv.z_2 provideLightOkHttpClient(NetworkModule networkModule, HttpClientFactory httpClientFactory) {
        return ko.d_2.d(networkModule.provideLightOkHttpClient(httpClientFactory));
    }
}
