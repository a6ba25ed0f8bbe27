package app.di;

import api.FeaturedDestinationApi;

public final class FeaturedDestinationsApiProvider implements yr.a_2 {
    /**
     * Creates FeaturedDestinationApi on the given Retrofit; the module's result is returned
     * through ko.d_2.d.
     */
    public static FeaturedDestinationApi provideFeaturedDestinationsApi(NetworkApiModule networkApiModule, ww.x_2 retrofit) {
        return ko.d_2.d(networkApiModule.provideFeaturedDestinationsApi(retrofit));
    }
}
