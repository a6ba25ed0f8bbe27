package app.di;

import android.content.Context;

import com.brarivia.brarivia.model.AppInfo;

public abstract class AppInfoProvider implements javax.inject.Provider {
    /**
     * Builds AppInfo from the context; the module's result is returned through Preconditions.checkNotNullFromProvides.
     */
    public static AppInfo provideAppInfo(AppModule appModule, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.providesAppInfo(context));
    }
}
