package app.di;

import android.content.Context;

import app.storage.SearchRecommendationCache;

public abstract class TripsStoreProvider implements javax.inject.Provider {
    /**
     * Uses the TripsModule singleton with only a context; the SearchRecommendationCache is
     * returned through Preconditions.checkNotNullFromProvides.
     */
    public static SearchRecommendationCache provideTripsStore(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(TripsModule.INSTANCE.provideTripsStore(context));
    }
}
