package app.di;

import app.network.api.TripApartmentApi;

public final class TripOfferApiProvider implements yr.a_2 {
    /**
     * Creates TripApartmentApi via provideTripOfferApi from TripsApiModule on the given Retrofit;
     * returned through ko.d_2.d.
     */
    public static TripApartmentApi provideTripOfferApi(TripsApiModule tripsApiModule, ww.x_2 retrofit) {
        return ko.d_2.d(tripsApiModule.provideTripOfferApi(retrofit));
    }
}
