package app.di;

import android.content.Context;

import com.brarivia.brarivia.data.local.BookingDatabase;
import com.squareup.moshi.Moshi;

public final class BookingDatabaseProvider implements yr.a_2 {
    /**
     * Builds BookingDatabase from context and Moshi; the module's result is returned through
     * ko.d_2.d.
     */
    public static BookingDatabase provideBookingDatabase(DatabaseModule databaseModule, Context context, Moshi moshi) {
        return ko.d_2.d(databaseModule.provideBookingDatabase(context, moshi));
    }
}
