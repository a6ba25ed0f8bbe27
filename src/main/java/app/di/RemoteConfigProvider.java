package app.di;

import config.FeatureConfig;

public abstract class RemoteConfigProvider implements javax.inject.Provider {
    /**
     * FeatureConfig comes from provideRemoteConfig with no inputs; returned through Preconditions.checkNotNullFromProvides.
     */
    public static FeatureConfig provideRemoteConfig(AppModule appModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideRemoteConfig());
    }
}
