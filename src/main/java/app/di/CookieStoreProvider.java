package app.di;

import android.content.Context;

import app.storage.PreferenceStore;

public final class CookieStoreProvider implements yr.a_2 {
    /**
     * Returns the PreferenceStore from provideCookieStore for the context; the result is passed
     * through ko.d_2.d.
     */
    public static PreferenceStore provideCookieStore(AppModule appModule, Context context) {
        return ko.d_2.d(appModule.provideCookieStore(context));
    }
}
