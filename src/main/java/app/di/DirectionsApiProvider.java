package app.di;

import api.DirectionsApi;

public final class DirectionsApiProvider implements yr.a_2 {
    /**
     * Creates DirectionsApi on the given Retrofit; the result is returned through ko.d_2.d.
     */
    public static DirectionsApi provideDirectionsApi(ApiModule apiModule, ww.x_2 retrofit) {
        return ko.d_2.d(apiModule.provideDirectionsApi(retrofit));
    }
}
