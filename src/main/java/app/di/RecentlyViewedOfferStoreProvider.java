package app.di;

import android.content.Context;

import app.storage.RecentlyViewedStore;

public abstract class RecentlyViewedOfferStoreProvider implements javax.inject.Provider {
    /**
     * Builds RecentlyViewedStore from the context; the repository provider depends on it, and the
     * result goes through Preconditions.checkNotNullFromProvides.
     */
    public static RecentlyViewedStore provideRecentlyViewedOfferStore(SearchModule searchModule, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(searchModule.provideRecentlyViewedOfferStore(context));
    }
}
