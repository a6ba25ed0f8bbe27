package app.di;

import app.recent.RecentlyViewedOffersRepository;
import app.storage.RecentlyViewedStore;

public abstract class RecentlyViewedOfferRepositoryProvider implements javax.inject.Provider {
    /**
     * The repository wraps the RecentlyViewedStore, so the store from the same SearchModule is
     * needed first; result goes through Preconditions.checkNotNullFromProvides.
     */
    public static RecentlyViewedOffersRepository provideRecentlyViewedOfferRepository(SearchModule searchModule, RecentlyViewedStore recentlyViewedStore) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(searchModule.provideRecentlyViewedOfferRepository(recentlyViewedStore));
    }
}
