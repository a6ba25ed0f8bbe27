package app.di;

import app.network.api.TripApi;

public final class TripApiProvider implements yr.a_2 {
    /**
     * Creates TripApi from TripsApiModule on the given Retrofit; the result is returned through
     * ko.d_2.d.
     */
    public static TripApi provideTripApi(TripsApiModule tripsApiModule, ww.x_2 retrofit) {
        return ko.d_2.d(tripsApiModule.provideTripApi(retrofit));
    }
}
