package app.di;

import android.content.Context;

import com.brarivia.brarivia.data.local.BookingDatabase;
import com.squareup.moshi.Moshi;

public abstract class BookingDatabaseProvider implements javax.inject.Provider {
    /**
     * Builds BookingDatabase from context and Moshi; the module's result is returned through
     * Preconditions.checkNotNullFromProvides.
     */
    public static BookingDatabase provideBookingDatabase(DatabaseModule databaseModule, Context context, Moshi moshi) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideBookingDatabase(context, moshi));
    }
}
