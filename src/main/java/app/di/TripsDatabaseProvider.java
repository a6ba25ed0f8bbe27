package app.di;

import android.content.Context;

import com.brarivia.brarivia.data.local.TripsDatabase;
import com.squareup.moshi.Moshi;

public final class TripsDatabaseProvider implements yr.a_2 {
    /**
     * Builds TripsDatabase from context and Moshi; the module's result is returned through
     * ko.d_2.d.
     */
    public static TripsDatabase provideTripsDatabase(DatabaseModule databaseModule, Context context, Moshi moshi) {
        return ko.d_2.d(databaseModule.provideTripsDatabase(context, moshi));
    }
}
