/*
 * Hands out the booking and trips databases by calling each class's own getInstance with the
 * application context and the graph's Moshi instance. The module adds no scope, so whether one
 * database object is reused depends on getInstance itself.
 */
package app.di

import android.content.Context
import com.brarivia.brarivia.data.local.BookingDatabase
import com.brarivia.brarivia.data.local.TripsDatabase
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class DatabaseModule {

    @Provides
    fun provideBookingDatabase(@ApplicationContext context: Context, moshi: Moshi): BookingDatabase =
        BookingDatabase.getInstance(context, moshi)

    @Provides
    fun provideTripsDatabase(@ApplicationContext context: Context, moshi: Moshi): TripsDatabase =
        TripsDatabase.getInstance(context, moshi)

}
