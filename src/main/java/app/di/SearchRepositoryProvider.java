package app.di;

import api.SearchApi;
import app.search4.SearchFilter;

public abstract class SearchRepositoryProvider implements javax.inject.Provider {
    /**
     * Returns the SearchFilter from provideSearchRepository, built on SearchApi; passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static SearchFilter provideSearchRepository(SearchModule searchModule, SearchApi searchApi) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(searchModule.provideSearchRepository(searchApi));
    }
}
