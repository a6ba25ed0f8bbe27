package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class DefaultPreferencesProvider implements javax.inject.Provider {
    /**
     * Despite the shared method name, these are the default preferences from
     * provideDefaultPreferences, via Preconditions.checkNotNullFromProvides.
     */
    public static SharedPreferences provideSharedPreferences(AppModule appModule, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideDefaultPreferences(context));
    }
}
