package app.di;

import app.network.api.TripApi;

public abstract class TripApiProvider implements javax.inject.Provider {
    /**
     * Creates TripApi from TripsApiModule on the given Retrofit; the result is returned through
     * Preconditions.checkNotNullFromProvides.
     */
    public static TripApi provideTripApi(ApiModule tripsApiModule, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(tripsApiModule.provideTripApi(retrofit));
    }
}
