package app.di;

import analytics.AnalyticsHelper;

public final class AnalyticsHelperProvider implements javax.inject.Provider {
    /**
     * AnalyticsHelper comes from the module with no inputs; the result is returned through
     * ko.d_2.d.
     */
    public static AnalyticsHelper provideAnalyticsHelper(AppModule appModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideAnalyticsHelper());
    }
}
