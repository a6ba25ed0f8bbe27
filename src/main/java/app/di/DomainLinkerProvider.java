package app.di;

import android.content.Context;

import config.Config;
import config.DomainManager;

public final class DomainLinkerProvider implements yr.a_2 {
    /**
     * Returns the Config from provideDomainLinker, built from context and DomainManager, so the
     * domain manager is needed first; passed through ko.d_2.d.
     */
    public static Config provideDomainLinker(AppModule appModule, Context context, DomainManager domainManager) {
        return ko.d_2.d(appModule.provideDomainLinker(context, domainManager));
    }
}
