package app.di;

import android.content.Context;

import app.storage.RecentlyViewedStore;

public final class RecentlyViewedOfferStoreProvider implements yr.a_2 {
    /**
     * Builds RecentlyViewedStore from the context; the repository provider depends on it, and the
     * result goes through ko.d_2.d.
     */
    public static RecentlyViewedStore provideRecentlyViewedOfferStore(SearchModule searchModule, Context context) {
        return ko.d_2.d(searchModule.provideRecentlyViewedOfferStore(context));
    }
}
