package app.di;

import app.extensions.AnalyticsHelper;

public abstract class AnalyticsHelperProvider implements javax.inject.Provider {
    /**
     * AnalyticsHelper comes from the module with no inputs; the result is returned through
     * Preconditions.checkNotNullFromProvides.
     */
    public static AnalyticsHelper provideAnalyticsHelper(AppModule appModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideAnalyticsHelper());
    }
}
