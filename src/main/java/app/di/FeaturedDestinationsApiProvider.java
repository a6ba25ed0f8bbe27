package app.di;

import api.FeaturedDestinationApi;

public abstract class FeaturedDestinationsApiProvider implements javax.inject.Provider {
    /**
     * Creates FeaturedDestinationApi on the given Retrofit; the module's result is returned
     * through Preconditions.checkNotNullFromProvides.
     */
    public static FeaturedDestinationApi provideFeaturedDestinationsApi(NetworkApiModule networkApiModule, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkApiModule.provideFeaturedDestinationsApi(retrofit));
    }
}
