package app.di;

import api.BannerMessageApi;

public abstract class AppServicesApiProvider implements javax.inject.Provider {
    /**
     * Creates BannerMessageApi via provideAppServicesApi on the given Retrofit; returned through
     * Preconditions.checkNotNullFromProvides.
     */
    public static BannerMessageApi provideAppServicesApi(ApiModule apiModule, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiModule.provideAppServicesApi(retrofit));
    }
}
