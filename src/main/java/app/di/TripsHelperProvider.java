package app.di;

import trips.TripsHelper;

public final class TripsHelperProvider implements yr.a_2 {
    /**
     * Uses the TripsModule singleton, so no module argument is taken; returned through ko.d_2.d.
     */
    public static TripsHelper provideTripsHelper() {
        return ko.d_2.d(TripsModule.INSTANCE.provideTripsHelper());
    }
}
