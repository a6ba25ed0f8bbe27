package app.di;

import android.content.Context;

import app.storage.PreferenceStore;

public abstract class CookieStoreProvider implements javax.inject.Provider {
    /**
     * Returns the PreferenceStore from provideCookieStore for the context; the result is passed
     * through Preconditions.checkNotNullFromProvides.
     */
    public static PreferenceStore provideCookieStore(AppModule appModule, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideCookieStore(context));
    }
}
