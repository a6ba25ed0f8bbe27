package app.di;

import api.RecommendationApi;

public final class RecommendationsApiProvider implements yr.a_2 {
    /**
     * Creates RecommendationApi on the given Retrofit; the module's result is returned through
     * ko.d_2.d.
     */
    public static RecommendationApi provideRecommendationsApi(NetworkApiModule networkApiModule, ww.x_2 retrofit) {
        return ko.d_2.d(networkApiModule.provideRecommendationsApi(retrofit));
    }
}
