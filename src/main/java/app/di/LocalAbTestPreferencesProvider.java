package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class LocalAbTestPreferencesProvider implements javax.inject.Provider {
    /**
     * These are the local A/B test preferences, not the ones from provideAbTestPreferences;
     * returned through Preconditions.checkNotNullFromProvides.
     */
    public static SharedPreferences provideSharedPreferences(AppModule appModule, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideLocalAbTestPreferences(context));
    }
}
