package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class DefaultPreferencesProvider implements yr.a_2 {
    /**
     * Despite the shared method name, these are the default preferences from
     * provideDefaultPreferences, via ko.d_2.d.
     */
    public static SharedPreferences provideSharedPreferences(AppModule appModule, Context context) {
        return ko.d_2.d(appModule.provideDefaultPreferences(context));
    }
}
