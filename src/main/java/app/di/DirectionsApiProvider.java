package app.di;

import api.DirectionsApi;

public abstract class DirectionsApiProvider implements javax.inject.Provider {
    /**
     * Creates DirectionsApi on the given Retrofit; the result is returned through Preconditions.checkNotNullFromProvides.
     */
    public static DirectionsApi provideDirectionsApi(ApiModule apiModule, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiModule.provideDirectionsApi(retrofit));
    }
}
