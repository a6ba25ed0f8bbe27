package app.di;

import app.recent.RecentSearchRepository;
import app.storage.RecentlySearchedStore;

public abstract class RecentlySearchedRepositoryProvider implements javax.inject.Provider {
    /**
     * The repository wraps the RecentlySearchedStore, so that store must be built first; the
     * result goes through Preconditions.checkNotNullFromProvides.
     */
    public static RecentSearchRepository provideRecentlySearchedRepository(SearchModule searchModule, RecentlySearchedStore recentlySearchedStore) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(searchModule.provideRecentlySearchedRepository(recentlySearchedStore));
    }
}
