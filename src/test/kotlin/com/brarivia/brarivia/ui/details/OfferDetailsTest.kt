package com.brarivia.brarivia.ui.details

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di.BackendTestBase
import app.di.idleUntil
import app.di.texts
import app.domain.HomeFragment
import app.recent3.RecentEntry
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneId

/** Job 7: an offer's page shows its title and its price for the stay, the calendar that the dates are available, and home
 * then lists it as recently viewed; its POIs and a multi-unit offer's units show. */
@RunWith(RobolectricTestRunner::class)
class OfferDetailsTest : BackendTestBase() {
    @Test
    fun offerPageShowsTitlePriceAndAvailableDates() {
        val main = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup()
        val checkIn = LocalDate.now().plusDays(60).atStartOfDay(ZoneId.systemDefault())
        val intent = Intent(ApplicationProvider.getApplicationContext(), OfferDetailsActivity::class.java)
            .putExtra("offerId", "100101")  // data.json: offer 100101 "Villa Aurora"
            .putExtra("checkIn", checkIn.toInstant().toEpochMilli())
            .putExtra("checkOut", checkIn.plusDays(7).toInstant().toEpochMilli())
        val details = Robolectric.buildActivity(OfferDetailsActivity::class.java, intent).setup().get()
        val available = details.getString(R.string.DATEPICKER_DATES_AVAILABLE)
        val screen = { texts(details.window.decorView) }
        idleUntil { screen().any { it.startsWith(available) } }
        assertTrue(screen().toString(), "Villa Aurora" in screen())
        assertTrue(screen().toString(), screen().any { it.matches(Regex("[\\d.]+\\W€")) })
        assertTrue(screen().toString(), screen().any { it.startsWith(available) })
        assertTrue(screen().toString(), screen().any { "${details.getString(R.string.size)}: 220" in it })  // its area (USP_AREA)
        // Back on the main screen, home lists the offer first among the recently viewed.
        val recents = (main.get().getSearchFragment()!!.childFragmentManager.findFragmentByTag("home") as HomeFragment).recentViewModel
        idleUntil { main.pause().resume(); recents.state.value.getRecents().isNotEmpty() }
        assertEquals("100101", (recents.state.value.getRecents().first() as RecentEntry.RecentOffer).getOffer().offerId)

        // The nearest POIs, loaded as onMapReady does, read in km; a multi-unit offer (100302) lists its units.
        details.offerDetailsViewModel.loadPois("100101")
        idleUntil { "Piazza del Campo, Siena · 4.1 km" in screen() }
        assertTrue(screen().toString(), "Piazza del Campo, Siena · 4.1 km" in screen())
        val multi = Robolectric.buildActivity(OfferDetailsActivity::class.java, intent.putExtra("offerId", "100302")).setup().get()
        idleUntil { multi.findViewById<View>(R.id.multiUnitComposeView).height > 0 }
        assertTrue(multi.findViewById<View>(R.id.multiUnitComposeView).height > 0)
        multi.offerDetailsViewModel.loadPois("100302")  // Mallorca's beaches carry details
        idleUntil { "Cala Blava · 290 m" in texts(multi.window.decorView) }
        assertTrue(texts(multi.window.decorView).toString(), "Cala Blava · 290 m" in texts(multi.window.decorView))
    }
}
