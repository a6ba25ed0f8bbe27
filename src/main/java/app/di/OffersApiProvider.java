package app.di;

import api.OfferApi;

public abstract class OffersApiProvider implements javax.inject.Provider {
    /**
     * Creates OfferApi via provideOffersApi on the given Retrofit; returned through Preconditions.checkNotNullFromProvides.
     */
    public static OfferApi provideOffersApi(NetworkApiModule networkApiModule, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkApiModule.provideOffersApi(retrofit));
    }
}
