package app.trip.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.brarivia.brarivia.data.local.model.BookingEntity
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
abstract class BookingDao {
    @Query("SELECT * FROM booking")
    abstract fun observeBookings(): Flowable<List<BookingEntity>>

    /**
     * This filters on the bookingId column, as getBooking and findBooking do.
     */
    @Query("SELECT * from booking WHERE bookingId = :bookingId")
    abstract fun observeBooking(bookingId: Int): Flowable<BookingEntity>

    @Query("SELECT * from booking WHERE bookingId = :bookingId")
    abstract fun getBooking(bookingId: Int): BookingEntity?

    @Query("SELECT * from booking WHERE bookingId = :bookingId")
    abstract suspend fun findBooking(bookingId: Int): BookingEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertBooking(booking: BookingEntity): Long

    @Query("DELETE FROM booking")
    abstract fun deleteAllBookings()

    @Update
    abstract fun updateBooking(booking: BookingEntity): Int

    /**
     * The transaction makes the insert and the follow-up update one unit, so observers never see a
     * half-applied save.
     */
    @Transaction
    open fun saveBooking(booking: BookingEntity) {
        val rowId = insertBooking(booking)
        // -1 means the row already exists, so it is updated instead
        if (rowId == -1L) {
            updateBooking(booking)
        }
    }

    /**
     * With ABORT, inserting a booking whose key already exists fails instead of being ignored or
     * replaced.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertBookingAsync(bookingEntity: BookingEntity): Completable

    /**
     * With ABORT, an update that would break a constraint fails and surfaces as the Completable's
     * error.
     */
    @Update
    abstract fun updateBookingAsync(booking: BookingEntity): Completable

    @Delete
    abstract fun deleteBookingAsync(booking: BookingEntity): Completable

    /**
     * The wrapping transaction means observers of the booking table see a single change for the
     * whole clear.
     */
    @Transaction
    open fun clearBookings() {
        deleteAllBookings()
    }
}
