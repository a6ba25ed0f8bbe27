package app.di;

import app.network.api.UserApi;

public final class TripUserApiProvider implements yr.a_2 {
    /**
     * Creates UserApi via provideTripUserApi on the given Retrofit; returned through ko.d_2.d.
     */
    public static UserApi provideTripUserApi(TripsApiModule tripsApiModule, ww.x_2 retrofit) {
        return ko.d_2.d(tripsApiModule.provideTripUserApi(retrofit));
    }
}
