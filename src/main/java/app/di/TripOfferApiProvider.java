package app.di;

import app.network.api.TripApartmentApi;

public abstract class TripOfferApiProvider implements javax.inject.Provider {
    /**
     * Creates TripApartmentApi via provideTripOfferApi from TripsApiModule on the given Retrofit;
     * returned through Preconditions.checkNotNullFromProvides.
     */
    public static TripApartmentApi provideTripOfferApi(ApiModule tripsApiModule, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(tripsApiModule.provideTripOfferApi(retrofit));
    }
}
