package app.di;

import api.OfferApi;

public final class OffersApiProvider implements yr.a_2 {
    /**
     * Creates OfferApi via provideOffersApi on the given Retrofit; returned through ko.d_2.d.
     */
    public static OfferApi provideOffersApi(NetworkApiModule networkApiModule, ww.x_2 retrofit) {
        return ko.d_2.d(networkApiModule.provideOffersApi(retrofit));
    }
}
