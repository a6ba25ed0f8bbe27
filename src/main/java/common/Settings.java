/*
 * Wraps a Context so that holders keep only the application context, never the activity that was
 * passed in.
 */
package common;

import android.content.Context;

/**
 * App-wide handle for helpers that keep files of their own (e.g. ML model files): holds the
 * application context they resolve their directories and preferences against.
 */
public class Settings {

    private final Context applicationContext;

    public Settings(Context context) {
        // The application context outlives any activity that creates this handle.
        this.applicationContext = context.getApplicationContext();
    }

    public Context getApplicationContext() {
        // Returns the same instance on every call.
        return applicationContext;
    }
}
