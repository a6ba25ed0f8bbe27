/*
 * Reads come straight from BookingDao, as Flowables or a suspend lookup, while adding, updating by
 * uuid and refreshing share one pipeline. fetchAndSave turns a booking request into a
 * BookingEntity through complete, saves it and emits it, with the work subscribed on the IO
 * scheduler. complete issues the offer, review, payment status and cancellation requests. optional
 * wraps each one into a list of zero or one element, and complete zips the four lists into the
 * entity.
 */
package booking2

import api.BookingApi
import api.OfferApi
import app.trip.dao.BookingDao
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.data.model.booking.BookingDto
import com.brarivia.brarivia.data.model.booking.BookingReviewDto
import config.UserConfig
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * The user's bookings: kept in the local booking table and fetched from the booking backend. A
 * fetched booking is completed with its offer, review, payments and cancellation conditions (each
 * optional: a failed side request leaves that part empty) and saved locally before it is returned.
 */
class BookingRepository(
    private val bookingApi: BookingApi,
    private val offerApi: OfferApi,
    private val bookingDao: BookingDao,
    private val userConfig: UserConfig,
) {

    fun getBookings(): Flowable<List<BookingEntity>> = bookingDao.observeBookings()

    fun observeBooking(bookingId: Int): Flowable<BookingEntity> = bookingDao.observeBooking(bookingId)

    suspend fun loadBooking(bookingId: Int): BookingEntity =
        bookingDao.findBooking(bookingId) ?: throw NoSuchElementException("No booking with id $bookingId")

    suspend fun fetchBookingReview(reviewId: String): Response<BookingReviewDto> =
        bookingApi.fetchBookingReviews(reviewId)

    fun insertBooking(bookingEntity: BookingEntity): Completable = bookingDao.insertBookingAsync(bookingEntity)

    fun deleteBooking(bookingEntity: BookingEntity): Completable = bookingDao.deleteBookingAsync(bookingEntity)

    /** Stores the changed booking over the stored one (e.g. a new review interaction). */
    fun updateBooking(bookingEntity: BookingEntity): Completable =
        Completable.fromAction { bookingDao.updateBooking(bookingEntity) }

    /**
     * updateBooking's action runs on whatever scheduler its subscriber uses, while this one is
     * moved to IO here.
     */
    fun clearBookings(): Completable = Completable.fromAction { bookingDao.clearBookings() }
        .subscribeOn(Schedulers.io())

    /** Adds the booking with this uuid (from a booking link) for the signed-in user. */
    fun addBooking2(uuid: String): Single<BookingEntity> =
        fetchAndSave(bookingApi.getBooking(uuid), showEmailWarning = false, userEmail = userConfig.getUser().email)

    /** Adds the booking found by the guest's last name and booking code. */
    fun addBookingByLastName(lastName: String, bookingPin: String): Single<BookingEntity> =
        fetchAndSave(bookingApi.findBooking(lastName, bookingPin), showEmailWarning = false, userEmail = userConfig.getUser().email)

    /** Fetches the booking again, keeping the email warning flag and owner email given. */
    fun updateBooking2(uuid: String, showEmailWarning: Boolean, userEmail: String?): Single<BookingEntity> =
        fetchAndSave(bookingApi.getBooking(uuid), showEmailWarning, userEmail)

    /**
     * Fetches the signed-in user's bookings and saves each one; does nothing without a signed-in
     * user. Runs in the background; a failure leaves the stored bookings as they are.
     */
    fun refreshBookings() {
        val user = userConfig.getUser()
        // A user whose authorizationHeader is null counts as signed out.
        val authHeader = user.authorizationHeader ?: return
        // concatMapSingle completes the bookings one at a time in list order, and each is saved as
        // soon as it is ready; an error stops the rest, while bookings saved before it remain. The
        // subscription is not kept, so callers can neither cancel nor await it.
        bookingApi.getBookings(authHeader)
            .flattenAsFlowable { it }
            .concatMapSingle { complete(it, showEmailWarning = false, userEmail = user.email) }
            .doOnNext { bookingDao.saveBooking(it) }
            .ignoreElements()
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { it.printStackTrace() })
    }

    /**
     * A failed booking request fails the whole Single, unlike the side requests in complete; the
     * entity is saved before it reaches the subscriber.
     */
    private fun fetchAndSave(booking: Single<BookingDto>, showEmailWarning: Boolean, userEmail: String?): Single<BookingEntity> =
        booking
            .flatMap { complete(it, showEmailWarning, userEmail) }
            .doOnSuccess { bookingDao.saveBooking(it) }
            .subscribeOn(Schedulers.io())

    private fun complete(dto: BookingDto, showEmailWarning: Boolean, userEmail: String?): Single<BookingEntity> {
        val details = dto.bookingDetails
        // details.guests may be null, leaving both counts null in the offer request.
        val offer = offerApi.getOffer(
            details.offerId.toString(),
            details.checkin,
            details.checkout,
            details.guests?.adults,
            details.guests?.kids,
        ).optional()
        // Apart from the offer, which uses the stay details, every side request is keyed by the
        // booking's uuid.
        val review = bookingApi.getBookingReviews(dto.uuid).optional()
        val payments = bookingApi.getBookingPaymentStatus(dto.uuid).optional()
        val conditions = bookingApi.getCancellationConditions(dto.uuid).optional()
        // zip subscribes to the four requests together and waits for all; since optional never
        // fails, the combiner always runs, e.g. a failed review request gives r as an empty list
        // and a null review.
        return Single.zip(offer, review, payments, conditions) { o, r, p, c ->
            // A booking seen before keeps the review interaction the user already had with it.
            val known = bookingDao.getBooking(details.bookingId)
            dto.toEntity(
                o.firstOrNull(),
                r.firstOrNull(),
                showEmailWarning,
                userEmail,
                known?.reviewInteraction,
                p.firstOrNull(),
                c.firstOrNull(),
            )
        }
    }

    /** The value as a one-element list, or an empty list when the request fails. */
    private fun <T : Any> Single<T>.optional(): Single<List<T>> =
        map { listOf(it) }.onErrorReturnItem(emptyList())
}
