package app.di;

import android.content.Context;

import tracking.EventTracker;

public final class FirebaseTrackerProvider implements yr.a_2 {
    /**
     * Returns the EventTracker from provideFirebaseTracker for the given context; the result is
     * passed through ko.d_2.d.
     */
    public static EventTracker provideFirebaseTracker(AppModule appModule, Context context) {
        return ko.d_2.d(appModule.provideFirebaseTracker(context));
    }
}
