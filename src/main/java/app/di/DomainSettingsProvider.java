package app.di;

import com.brarivia.brarivia.model.AppInfo;

import config.BackendConfigManager;
import config.DomainManager;
import config.InstanceConfig;
import config.LanguageManager;
import config.UserConfig;
import app.avatar.LinkFactory;

public abstract class DomainSettingsProvider implements javax.inject.Provider {
    /**
     * Returns a LinkFactory built from domain, language, backend config, instance config, app info
     * and user config, in that order; all six must be ready first, since the argument order must
     * match the module method, and the result goes through Preconditions.checkNotNullFromProvides.
     */
    public static LinkFactory provideDomainSettings(AppModule appModule, DomainManager domainManager, LanguageManager languageManager, BackendConfigManager backendConfigManager, InstanceConfig instanceConfig, AppInfo appInfo, UserConfig userConfig) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideDomainSettings(domainManager, languageManager, backendConfigManager, instanceConfig, appInfo, userConfig));
    }
}
