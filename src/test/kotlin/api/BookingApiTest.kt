/*
 * Runs the booking lookup API against the local backend rule. A matching last name and code
 * returns the fixture booking with its ids. A wrong code fails with HTTP 404.
 */
package api

import app.di.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingApiTest {
    @get:Rule val backend = LocalBackend()

    @Test
    fun findBookingByLastNameAndCode() {
        val api = backend.apiRetrofit().create(BookingApi::class.java)  // as NetworkApiModule.provideBookingApi

        // data.json: booking 50001 of Anna Weber, code K7Q2XP, for offer 100101.
        val booking = api.findBooking("Weber", "K7Q2XP").blockingGet()
        // The returned uuid is the key that booking deep links use elsewhere in these tests.
        assertEquals("b7e1c2a0-0001-4000-8000-000000000001", booking.uuid)
        assertEquals(50001, booking.bookingDetails.bookingId)
        assertEquals(100101, booking.bookingDetails.offerId)

        // A wrong code is a 404, which the booking list treats as "booking not there".
        val error = assertThrows(HttpException::class.java) { api.findBooking("Weber", "WRONG1").blockingGet() }
        // HttpException is a RuntimeException, so blockingGet throws it as it is, and its code can
        // be read directly.
        assertEquals(404, error.code())
    }
}
