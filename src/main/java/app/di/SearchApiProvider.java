package app.di;

import api.SearchApi;

public abstract class SearchApiProvider implements javax.inject.Provider {
    /**
     * Creates SearchApi on the given Retrofit; the module's result is returned through Preconditions.checkNotNullFromProvides.
     */
    public static SearchApi provideSearchApi(NetworkApiModule networkApiModule, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkApiModule.provideSearchApi(retrofit));
    }
}
