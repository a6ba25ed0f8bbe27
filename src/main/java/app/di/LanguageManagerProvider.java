package app.di;

import android.content.Context;

import config.DomainManager;
import config.LanguageManager;

public abstract class LanguageManagerProvider implements javax.inject.Provider {
    /**
     * LanguageManager needs the context and DomainManager, so the domain manager must be built
     * first; the result is returned through Preconditions.checkNotNullFromProvides.
     */
    public static LanguageManager provideLanguageManager(AppModule appModule, Context context, DomainManager domainManager) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideLanguageManager(context, domainManager));
    }
}
