/*
 * Hands out the data access objects held by the two local databases. Each consumer gets its DAO
 * from the database instance passed in, so it never opens a database itself.
 */
package app.di

import com.brarivia.brarivia.data.local.BookingDatabase
import com.brarivia.brarivia.data.local.TripsDatabase
import app.trip.dao.BookingDao
import app.trip.dao.TripDao
import app.trip.dao.TripUserJoinDao
import app.trip.dao.TripOfferDao
import app.trip.dao.TripRegionDao
import app.trip.dao.TripOfferUserDao
import app.trip.dao.TripUserDao

class DaoModule {

    /**
     * Only the booking DAO comes from BookingDatabase; every other provider here reads from
     * TripsDatabase.
     */
    fun provideBookingDao(bookingDatabase: BookingDatabase): BookingDao = bookingDatabase.bookingDao

    fun provideTripDao(tripsDatabase: TripsDatabase): TripDao = tripsDatabase.tripDao

    fun provideTripOfferDao(tripsDatabase: TripsDatabase): TripOfferDao = tripsDatabase.tripOfferDao

    fun provideTripUserDao(tripsDatabase: TripsDatabase): TripUserDao = tripsDatabase.tripUserDao

    /**
     * Returns the trips database's user-join DAO, as the return type states.
     */
    fun provideTripLocationDao(tripsDatabase: TripsDatabase): TripUserJoinDao = tripsDatabase.tripUserJoinDao

    fun provideTripReviewDao(tripsDatabase: TripsDatabase): TripOfferUserDao = tripsDatabase.tripOfferUserDao

    fun provideTripPaymentDao(tripsDatabase: TripsDatabase): TripRegionDao = tripsDatabase.tripRegionDao

}
