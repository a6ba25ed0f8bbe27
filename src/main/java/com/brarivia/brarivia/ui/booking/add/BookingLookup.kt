/*
 * Thin layer over BookingRepository for finding, updating and cancelling bookings. Each method
 * forwards its arguments to one repository call and returns that Single or Completable unchanged.
 * Nothing here subscribes, so no work starts until the caller subscribes to the returned stream.
 */
package com.brarivia.brarivia.ui.booking.add

import booking2.BookingRepository
import com.brarivia.brarivia.data.local.model.BookingEntity
import io.reactivex.Completable
import io.reactivex.Single

class BookingLookup(
    private val bookingRepository: BookingRepository,
) {
    fun getBookingByUuid(uuid: String): Single<BookingEntity> = bookingRepository.addBooking2(uuid)

    fun findBookingByLastNameAndPin(
        lastName: String,
        bookingPin: String,
    ): Single<BookingEntity> = bookingRepository.addBookingByLastName(
        lastName,
        bookingPin,
    )

    fun cancelBooking(bookingEntity: BookingEntity): Completable {
        return bookingRepository.deleteBooking(bookingEntity)
    }

    fun updateBooking(bookingEntity: BookingEntity): Completable {
        return bookingRepository.updateBooking(bookingEntity)
    }

    /**
     * All three arguments go to updateBooking2 in the same order, and a null userEmail is passed
     * on as is.
     */
    fun getBookingForEmail(
        uuid: String,
        showEmailWarning: Boolean,
        userEmail: String?,
    ): Single<BookingEntity> {
        return bookingRepository.updateBooking2(
            uuid,
            showEmailWarning,
            userEmail,
        )
    }
}
