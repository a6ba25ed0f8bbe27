package app.di;

import android.content.Context;

import analytics2.HolidalyticTracker;

public abstract class FirebaseTrackerProvider implements javax.inject.Provider {
    /**
     * Returns the EventTracker from provideFirebaseTracker for the given context; the result is
     * passed through Preconditions.checkNotNullFromProvides.
     */
    public static HolidalyticTracker provideFirebaseTracker(AppModule appModule, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideFirebaseTracker(context));
    }
}
