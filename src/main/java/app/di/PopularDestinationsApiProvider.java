package app.di;

import api.PopularDestinationApi;

public final class PopularDestinationsApiProvider implements yr.a_2 {
    /**
     * Creates PopularDestinationApi on the given Retrofit; the module's result is returned through
     * ko.d_2.d.
     */
    public static PopularDestinationApi providePopularDestinationsApi(NetworkApiModule networkApiModule, ww.x_2 retrofit) {
        return ko.d_2.d(networkApiModule.providePopularDestinationsApi(retrofit));
    }
}
