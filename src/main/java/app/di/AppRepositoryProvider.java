package app.di;

import android.content.Context;

import app.auth.AuthManager;
import config.BackendConfigManager;
import config.LanguageManager;
import config.UserConfig;
import app.network.api.UserApi;

public abstract class AppRepositoryProvider implements javax.inject.Provider {
    /**
     * Returns an AuthManager built from context, backend config, user config, UserApi and language
     * manager, in that order; each must already be available, and the result is passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static AuthManager provideAppRepository(AppModule appModule, Context context, BackendConfigManager backendConfigManager, UserConfig userConfig, UserApi userApi, LanguageManager languageManager) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideAppRepository(context, backendConfigManager, userConfig, userApi, languageManager));
    }
}
