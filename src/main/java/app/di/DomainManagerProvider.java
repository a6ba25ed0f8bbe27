package app.di;

import android.content.Context;

import config.DomainManager;

public abstract class DomainManagerProvider implements javax.inject.Provider {
    /**
     * DomainManager needs only the context; other providers depend on it, and it passes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static DomainManager provideDomainManager(AppModule appModule, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideDomainManager(context));
    }
}
