package app.di;

import android.content.Context;

import config.Config;
import config.DomainManager;

public abstract class DomainLinkerProvider implements javax.inject.Provider {
    /**
     * Returns the Config from provideDomainLinker, built from context and DomainManager, so the
     * domain manager is needed first; passed through Preconditions.checkNotNullFromProvides.
     */
    public static Config provideDomainLinker(AppModule appModule, Context context, DomainManager domainManager) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideDomainLinker(context, domainManager));
    }
}
