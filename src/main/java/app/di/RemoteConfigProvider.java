package app.di;

import config.FeatureConfig;

public final class RemoteConfigProvider implements yr.a_2 {
    /**
     * FeatureConfig comes from provideRemoteConfig with no inputs; returned through ko.d_2.d.
     */
    public static FeatureConfig provideRemoteConfig(AppModule appModule) {
        return ko.d_2.d(appModule.provideRemoteConfig());
    }
}
