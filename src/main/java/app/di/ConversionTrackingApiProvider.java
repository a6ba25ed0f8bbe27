package app.di;

import api.GoogleConversionApi;

public abstract class ConversionTrackingApiProvider implements javax.inject.Provider {
    /**
     * Creates GoogleConversionApi via provideConversionTrackingApi on the given Retrofit; returned
     * through Preconditions.checkNotNullFromProvides.
     */
    public static GoogleConversionApi provideConversionTrackingApi(ApiModule apiModule, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiModule.provideFbConversionApi(retrofit));
    }
}
