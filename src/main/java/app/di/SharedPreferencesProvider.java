package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class SharedPreferencesProvider implements javax.inject.Provider {
    /**
     * Despite this class name, these are the A/B test preferences from provideAbTestPreferences,
     * via Preconditions.checkNotNullFromProvides.
     */
    public static SharedPreferences provideSharedPreferences(AppModule appModule, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideAbTestPreferences(context));
    }
}
