package app.di;

import http.HttpClientFactory;

public final class SlimOkHttpClientProvider implements yr.a_2 {
    /**
     * Builds the slim HTTP client from the factory; the module's result is returned through
     * ko.d_2.d.
     */
    public static nv.z_2 provideSlimOkHttpClient(NetworkModule networkModule, HttpClientFactory httpClientFactory) {
        return ko.d_2.d(networkModule.provideSlimOkHttpClient(httpClientFactory));
    }
}
