package app.di;

import api.BannerMessageApi;

public final class AppServicesApiProvider implements yr.a_2 {
    /**
     * Creates BannerMessageApi via provideAppServicesApi on the given Retrofit; returned through
     * ko.d_2.d.
     */
    public static BannerMessageApi provideAppServicesApi(ApiModule apiModule, ww.x_2 retrofit) {
        return ko.d_2.d(apiModule.provideAppServicesApi(retrofit));
    }
}
