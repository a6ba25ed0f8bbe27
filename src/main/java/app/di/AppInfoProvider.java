package app.di;

import android.content.Context;

import com.brarivia.brarivia.model.AppInfo;

public final class AppInfoProvider implements yr.a_2 {
    /**
     * Builds AppInfo from the context; the module's result is returned through ko.d_2.d.
     */
    public static AppInfo provideAppInfo(AppModule appModule, Context context) {
        return ko.d_2.d(appModule.provideAppInfo(context));
    }
}
