/*
 * Creates a trip through TripApi against a fresh local backend and checks that the same trip comes
 * back in the person's trip list.
 */
package app.network.api

import app.di.LocalBackend
import com.brarivia.brarivia.data.network.model.UserIdDto
import com.brarivia.brarivia.data.network.model.request.CreateTripRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TripApiTest {
    @get:Rule val backend = LocalBackend()

    @Test
    fun createdTripIsListed() {
        val api = backend.tripsRetrofit().create(TripApi::class.java)  // as ApiModule.provideTripApi
        // Fresh ids keep this trip apart from anything the backend already holds, so the list is
        // expected to hold only this trip.
        val person = UUID.randomUUID().toString()
        val tripId = UUID.randomUUID().toString()
        // 30 days ahead is 30 × 24 × 3600 × 1000 = 2,592,000,000 ms; the Long suffix keeps the
        // product from overflowing Int.
        val from = Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)
        val to = Date(from.time + 7L * 24 * 3600 * 1000)

        val created = api.createTrip(CreateTripRequest(tripId, "Autumn at the lake", from, to, 3, listOf(UserIdDto(person)))).blockingGet()
        assertEquals(tripId, created.uuid)

        val trips = api.getTrips(person, "1").blockingGet()
        assertEquals(listOf(tripId to "Autumn at the lake"), trips.map { it.uuid to it.name })
    }
}
