package app.di;

import com.brarivia.brarivia.data.local.BookingDatabase;

import app.trip.dao.BookingDao;

public abstract class BookingDaoProvider implements javax.inject.Provider {
    /**
     * BookingDao is taken from the BookingDatabase, so that database must be built first; returned
     * through Preconditions.checkNotNullFromProvides.
     */
    public static BookingDao provideBookingDao(DaoModule daoModule, BookingDatabase bookingDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(daoModule.provideBookingDao(bookingDatabase));
    }
}
