package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesProvider implements yr.a_2 {
    /**
     * Despite this class name, these are the A/B test preferences from provideAbTestPreferences,
     * via ko.d_2.d.
     */
    public static SharedPreferences provideSharedPreferences(AppModule appModule, Context context) {
        return ko.d_2.d(appModule.provideAbTestPreferences(context));
    }
}
