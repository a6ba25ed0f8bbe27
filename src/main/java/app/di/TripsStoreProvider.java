package app.di;

import android.content.Context;

import app.storage.SearchRecommendationCache;

public final class TripsStoreProvider implements yr.a_2 {
    /**
     * Uses the TripsModule singleton with only a context; the SearchRecommendationCache is
     * returned through ko.d_2.d.
     */
    public static SearchRecommendationCache provideTripsStore(Context context) {
        return ko.d_2.d(TripsModule.INSTANCE.provideTripsStore(context));
    }
}
