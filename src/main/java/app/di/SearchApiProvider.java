package app.di;

import api.SearchApi;

public final class SearchApiProvider implements yr.a_2 {
    /**
     * Creates SearchApi on the given Retrofit; the module's result is returned through ko.d_2.d.
     */
    public static SearchApi provideSearchApi(NetworkApiModule networkApiModule, ww.x_2 retrofit) {
        return ko.d_2.d(networkApiModule.provideSearchApi(retrofit));
    }
}
