package app.di;

import android.content.SharedPreferences;

import config.BackendConfigManager;

public abstract class BackendConfigManagerProvider implements javax.inject.Provider {
    /**
     * Backend config is built from the given SharedPreferences, so which preferences are injected
     * decides what it reads; result passes through Preconditions.checkNotNullFromProvides.
     */
    public static BackendConfigManager provideBackendConfigManager(AppModule appModule, SharedPreferences sharedPreferences) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.providesBackendConfigManager(sharedPreferences));
    }
}
