package app.di;

import android.content.SharedPreferences;

import config.InstanceConfig;

public abstract class InstanceConfigProvider implements javax.inject.Provider {
    /**
     * Instance config is built from the given SharedPreferences, so which preferences are injected
     * decides what it reads; result goes through Preconditions.checkNotNullFromProvides.
     */
    public static InstanceConfig provideInstanceConfig(AppModule appModule, SharedPreferences sharedPreferences) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideInstanceConfig(sharedPreferences));
    }
}
