package app.di;

import android.content.Context;

import app.storage.RecentlySearchedStore;

public abstract class RecentlySearchedStoreProvider implements javax.inject.Provider {
    /**
     * Builds RecentlySearchedStore from the context; the repository provider depends on it, and
     * the result goes through Preconditions.checkNotNullFromProvides.
     */
    public static RecentlySearchedStore provideRecentlySearchedStore(SearchModule searchModule, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(searchModule.provideRecentlySearchedStore(context));
    }
}
