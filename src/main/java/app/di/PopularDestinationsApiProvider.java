package app.di;

import api.PopularDestinationApi;

public abstract class PopularDestinationsApiProvider implements javax.inject.Provider {
    /**
     * Creates PopularDestinationApi on the given Retrofit; the module's result is returned through
     * Preconditions.checkNotNullFromProvides.
     */
    public static PopularDestinationApi providePopularDestinationsApi(NetworkApiModule networkApiModule, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkApiModule.providePopularDestinationsApi(retrofit));
    }
}
