/*
 * Checks that a fully populated booking comes back unchanged from both a Room round trip and a
 * Parcel round trip. The fixture fills nested entities, an enum-keyed cost map, dates and many
 * null fields. Each result is compared with the fixture by equality, so any converter or parcel
 * field that drops or alters data fails. In the Moshi builder the Kotlin reflection factory is
 * added last, so the date and enum adapters are tried before it for their types.
 */
package com.brarivia.brarivia.data.local

import android.app.Application
import android.content.Context
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.data.local.model.ReviewInteraction
import com.brarivia.brarivia.data.model.booking.CostType
import com.brarivia.brarivia.data.moshi.GsonCompatDateAdapter
import com.brarivia.brarivia.data.moshi.SearchBackendDateAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookingDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    // The date and enum parts of the app's Moshi (app/di/NetworkModule.provideMoshi) that booking columns need.
    private val moshi = Moshi.Builder()
        .add(GsonCompatDateAdapter())
        .add(SearchBackendDateAdapter())
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(CostType::class.java, EnumJsonAdapter.create(CostType::class.java).nullSafe())
        .addLast(KotlinJsonAdapterFactory())
        .build()

    /**
     * One price object, used inside the tax cost.
     */
    private val price = BookingEntity.PriceEntity(BookingEntity.PriceValueEntity(120.5f, "EUR"), null)

    /**
     * bookingId 42 inside the details is the key that the database test reads back by.
     */
    private val booking = BookingEntity(
        uuid = "u-1",
        bookingDetails = BookingEntity.BookingDetailsEntity(
            externalBookingId = "ext-1", bookingId = 42, bookingCode = "BK42", offerId = 7,
            checkin = Date(1_746_000_000_000), checkout = Date(1_746_600_000_000), createdAt = null,
            guests = BookingEntity.GuestsEntity(adults = 2, kids = 1), guestsDetails = null,
            isCancelled = false, isCancellable = true,
            cancellationPolicy = listOf(BookingEntity.CancellationPolicyEntity("Free", "Until 14 days before")),
            cancellationPolicyV2 = null, paymentRates = null,
            costs = mapOf(CostType.TAX to listOf(BookingEntity.CostEntity("c1", "Tourist tax", price, null, null, "night", null, null, null, false, null))),
            receipt = null,
            provider = BookingEntity.ProviderDetails("p1", null, "Host Ltd", "Host", "host@example.com", null),
            customer = BookingEntity.CustomerEntity("Anna", "Muller"),
            paymentSteps = null, refundTotal = null, paidTotal = BookingEntity.PriceValueEntity(50f, "EUR"), appliedCancellationFee = null,
        ),
        payment = BookingEntity.PaymentEntity("Pay", "https://pay.example/1", null),
        successInformation = null,
        nextSteps = listOf("Check your mail"),
        trustPilotUrl = null,
        appDeeplinkQrCodeUrl = null,
        emailWarning = true,
        reviewInteraction = ReviewInteraction.SEEN,
        userEmail = "anna@example.com",
        offer = BookingEntity.OfferEntity("https://img.example/1.jpg", false, "Seaside flat", "p1", "Host", null, null, null, 12, 9,
            BookingEntity.LocationEntity(54.5f, 10.25f, "Kiel", "u1z")),
        review = BookingEntity.ReviewEntity("r-1", false, 4.5f),
    )

    @Test
    fun savedBookingReadsBackWholeAndASecondSaveUpdatesIt() {
        val db = BookingDatabase.getInstance(context, moshi)
        // Room refuses queries on the main thread, which is the Robolectric test thread.
        val (first, updated, listed, cleared) = Executors.newSingleThreadExecutor().submit<List<Any?>> {
            // All steps run in order on one worker thread; the four results return as one list,
            // which destructures by position.
            val dao = db.bookingDao
            dao.saveBooking(booking)
            val first = dao.getBooking(42)
            // Same bookingId with a changed cancellation flag: the listing's single element shows
            // that the second save replaces the first rather than adding to it.
            dao.saveBooking(booking.copy(bookingDetails = booking.bookingDetails.copy(isCancelled = true)))
            val updated = dao.getBooking(42)
            // blockingFirst takes the list the observation emits first.
            val listed = dao.observeBookings().blockingFirst()
            dao.clearBookings()
            // After clearBookings the same lookup returns null.
            listOf(first, updated, listed, dao.getBooking(42))
        }.get()
        // Closed before the asserts, so a failing assert leaves no database open.
        db.close()
        assertEquals(booking, first)
        assertEquals(true, (updated as BookingEntity).bookingDetails.isCancelled)
        assertEquals(listOf(updated), listed)
        assertNull(cleared)
    }

    @Test
    fun bookingSurvivesAParcelRoundTrip() {
        val parcel = Parcel.obtain()
        // Written with flags 0, then rewound to position 0, since reading starts where the write
        // stopped.
        parcel.writeParcelable(booking, 0)
        parcel.setDataPosition(0)
        // The entity's own class loader is passed so that its nested types can be resolved.
        val read = parcel.readParcelable<BookingEntity>(BookingEntity::class.java.classLoader)
        parcel.recycle()
        assertEquals(booking, read)
    }
}
