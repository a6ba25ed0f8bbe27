package app.di;

import android.content.SharedPreferences;

import com.brarivia.brarivia.model.AppInfo;

import config.DomainManager;
import config.UserConfig;
import analytics2.HolidalyticTracker;

public abstract class UserConfigProvider implements javax.inject.Provider {
    /**
     * UserConfig is built from preferences, app info, domain manager and event tracker, in that
     * order, so all four must exist first; the result is returned through Preconditions.checkNotNullFromProvides.
     */
    public static UserConfig provideUserConfig(AppModule appModule, SharedPreferences sharedPreferences, AppInfo appInfo, DomainManager domainManager, HolidalyticTracker eventTracker) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideUserConfig(sharedPreferences, appInfo, domainManager, eventTracker));
    }
}
