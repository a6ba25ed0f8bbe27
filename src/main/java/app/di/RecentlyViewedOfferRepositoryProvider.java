package app.di;

import app.recent.RecentlyViewedOffersRepository;
import app.storage.RecentlyViewedStore;

public final class RecentlyViewedOfferRepositoryProvider implements yr.a_2 {
    /**
     * The repository wraps the RecentlyViewedStore, so the store from the same SearchModule is
     * needed first; result goes through ko.d_2.d.
     */
    public static RecentlyViewedOffersRepository provideRecentlyViewedOfferRepository(SearchModule searchModule, RecentlyViewedStore recentlyViewedStore) {
        return ko.d_2.d(searchModule.provideRecentlyViewedOfferRepository(recentlyViewedStore));
    }
}
