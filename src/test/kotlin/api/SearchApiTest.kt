/*
 * Queries the search API of the local backend for two regions over fixed days relative to today.
 * It checks that an offer blocked on those days is left out and that an empty region gives an
 * empty list.
 */
package api

import app.di.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchApiTest {
    @get:Rule val backend = LocalBackend()

    @Test
    fun searchGivesTheRegionsOffersFreeOnTheDates() {
        val api = backend.searchRetrofit().create(SearchApi::class.java)  // as NetworkApiModule.provideSearchApi
        // Dates relative to now keep the fixture's relative blocks in range. Check-in at day 40 to
        // check-out at day 45 overlaps the block from day 40 to day 47.
        val checkin = LocalDate.now().plusDays(40)
        val checkout = checkin.plusDays(5)
        // The !! assumes offers is a non-null list even for a region without offers, which the
        // second assertion relies on.
        fun offerIds(regionId: String) = api.search("test-subscriber", regionIds = regionId, checkin = "$checkin", checkout = "$checkout")
            .blockingGet().offers!!.map { it.id }.toSet()

        // data.json: Tuscany (28101) has 100101, 100102 and 100103; 100102 is blocked from day +40 to +47.
        assertEquals(setOf("100101", "100103"), offerIds("28101"))
        // data.json: the Black Forest (16602) has no offers.
        assertEquals(emptySet<String>(), offerIds("16602"))
    }
}
