package app.di;

import trips.TripsHelper;

public abstract class TripsHelperProvider implements javax.inject.Provider {
    /**
     * Uses the TripsModule singleton, so no module argument is taken; returned through Preconditions.checkNotNullFromProvides.
     */
    public static TripsHelper provideTripsHelper() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(TripsModule.INSTANCE.provideTripsHelper());
    }
}
