package app.di;

import api.GoogleConversionApi;

public final class ConversionTrackingApiProvider implements yr.a_2 {
    /**
     * Creates GoogleConversionApi via provideConversionTrackingApi on the given Retrofit; returned
     * through ko.d_2.d.
     */
    public static GoogleConversionApi provideConversionTrackingApi(ApiModule apiModule, ww.x_2 retrofit) {
        return ko.d_2.d(apiModule.provideConversionTrackingApi(retrofit));
    }
}
