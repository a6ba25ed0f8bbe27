/*
 * A thin layer over BookingRepository for the booking screens. Most methods pass straight through
 * and return RxJava streams or suspend results. Two methods add logic: the review lookup turns a
 * response with isSuccessful and body into an Lce result, and the booking list is ordered by
 * check-in.
 */
package app.booking2

import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.data.model.booking.BookingReviewDto
import com.brarivia.brarivia.ui.booking.add.AddBookingErrorType
import booking2.BookingRepository
import com.brarivia.brarivia.ui.util.data.Lce as Resource
import io.reactivex.Completable
import io.reactivex.Flowable

class BookingsUseCase(private val bookingRepository: BookingRepository) {

    fun getBooking(bookingId: Int): Flowable<BookingEntity> = bookingRepository.observeBooking(bookingId)

    suspend fun fetchBooking(bookingId: Int): BookingEntity = bookingRepository.loadBooking(bookingId)

    /**
     * There are three outcomes. A successful response with a body gives Success, a successful
     * response without a body gives NOT_FOUND, and any unsuccessful response gives GENERIC.
     */
    suspend fun getBookingReviewDetails(reviewId: String): Resource<BookingReviewDto, AddBookingErrorType> {
        val review = bookingRepository.fetchBookingReview(reviewId)
        return if (review.isSuccessful()) {
            review.body()?.let {
                Resource.Success(it)
            } ?: kotlin.run {
                Resource.Error(AddBookingErrorType.NOT_FOUND)
            }
        } else {
            Resource.Error(AddBookingErrorType.GENERIC)
        }
    }

    /**
     * CheckinSortFunction sorts each list the repository emits again, so every update arrives in
     * check-in order.
     */
    fun getSortedBookings(): Flowable<List<BookingEntity>> =
        bookingRepository.getBookings().map(CheckinSortFunction)

    fun getBookingStatus(bookingEntity: BookingEntity): Completable =
        bookingRepository.insertBooking(bookingEntity)

    fun getBookingWithEmailWarning(uuid: String, showEmailWarning: Boolean, userEmail: String?) =
        bookingRepository.updateBooking2(uuid, showEmailWarning, userEmail)

    fun removeBooking(bookingEntity: BookingEntity): Completable = bookingRepository.deleteBooking(bookingEntity)
}
