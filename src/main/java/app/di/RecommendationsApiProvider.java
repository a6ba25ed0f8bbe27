package app.di;

import api.RecommendationApi;

public abstract class RecommendationsApiProvider implements javax.inject.Provider {
    /**
     * Creates RecommendationApi on the given Retrofit; the module's result is returned through
     * Preconditions.checkNotNullFromProvides.
     */
    public static RecommendationApi provideRecommendationsApi(NetworkApiModule networkApiModule, retrofit2.Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkApiModule.provideRecommendationsApi(retrofit));
    }
}
