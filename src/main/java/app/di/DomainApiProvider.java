package app.di;

import api.DomainSuggestApi;

public abstract class DomainApiProvider implements javax.inject.Provider {
    /**
     * Creates DomainSuggestApi via provideDomainApi on the given Retrofit; returned through
     * Preconditions.checkNotNullFromProvides.
     */
    public static DomainSuggestApi provideDomainApi(ApiModule apiModule, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiModule.provideDomainApi(retrofit));
    }
}
