package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class LocalAbTestPreferencesProvider implements yr.a_2 {
    /**
     * These are the local A/B test preferences, not the ones from provideAbTestPreferences;
     * returned through ko.d_2.d.
     */
    public static SharedPreferences provideSharedPreferences(AppModule appModule, Context context) {
        return ko.d_2.d(appModule.provideLocalAbTestPreferences(context));
    }
}
