package app.di;

import android.content.Context;

import com.brarivia.brarivia.data.local.TripsDatabase;
import com.squareup.moshi.Moshi;

public abstract class TripsDatabaseProvider implements javax.inject.Provider {
    /**
     * Builds TripsDatabase from context and Moshi; the module's result is returned through
     * Preconditions.checkNotNullFromProvides.
     */
    public static TripsDatabase provideTripsDatabase(DatabaseModule databaseModule, Context context, Moshi moshi) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideTripsDatabase(context, moshi));
    }
}
