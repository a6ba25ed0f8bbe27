package com.brarivia.brarivia.ui.details

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.widget.NestedScrollView
import androidx.test.core.app.ApplicationProvider
import api.OfferApi
import app.di.BackendTestBase
import app.di.NetworkModule
import app.di.idleUntil
import app.di.tap
import app.di.texts
import app.domain.HomeFragment
import app.pricing.OfferPriceRepository
import app.recent3.RecentEntry
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.BookRequest
import com.brarivia.brarivia.model.PriceRequestOrigin
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import network.ErrorReportingCallAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.IOException
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** An offer's page shows its title and its price for the stay, the calendar that the dates are available, and home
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

    /** At phone size, Book without dates scrolls the page to the calendar, whose next month shows all six weeks; the around-you map opens the POI map. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun bookWithoutDatesBringsTheCalendarIntoView() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), OfferDetailsActivity::class.java).putExtra("offerId", "100101")
        val details = Robolectric.buildActivity(OfferDetailsActivity::class.java, intent).setup().get()
        val book = details.findViewById<View>(R.id.dealButton)
        val cta = details.findViewById<View>(R.id.cta_layout)
        idleUntil { texts(book).first().isNotEmpty() }  // the CTA takes taps once bound
        val page = cta.parent.parent as NestedScrollView
        page.scrollTo(0, cta.top)  // the user scrolls down to Book
        tap(book)
        idleUntil(2000) { page.computeScroll(); false }  // as each drawn frame does, runs the smooth scroll
        val calendar = details.findViewById<ViewGroup>(R.id.calendarView)
        val shown = Rect()
        assertTrue(shown.toString(), calendar.getGlobalVisibleRect(shown) && shown.height() == calendar.height)
        tap(details.findViewById(R.id.nextMonthButton))
        idleUntil(2000) { false }
        val month = (0 until calendar.childCount).map { calendar.getChildAt(it) as ViewGroup }.first { it.left == 0 }
        assertTrue((1 until month.childCount).map { month.getChildAt(it).height }.toString(), (1 until month.childCount).all { month.getChildAt(it).height > 0 })
        val weekdays = month.findViewById<View>(R.id.legendText1).parent as ViewGroup  // Mon..Sun in one row over the day columns
        assertEquals((0 until 7).map { (month.getChildAt(1) as ViewGroup).getChildAt(it).left }, (0 until 7).map { weekdays.getChildAt(it).left })
        // Further down, the "around you" map's tap opens the map of the points of interest.
        val map = details.binding.componentAroundYou.mapOverlay.apply { requestRectangleOnScreen(Rect(0, 0, width, height), true) }
        tap(map)
        assertEquals(OfferPoiMapActivity::class.java.name, shadowOf(details).nextStartedActivity.component?.className)
    }

    /** At phone size, a POI tapped in the offer page's list opens the POI map with that POI's name and distance in its sheet, on screen. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun poiTappedInTheListShowsInThePoiMapSheet() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), OfferDetailsActivity::class.java).putExtra("offerId", "100101")
        val details = Robolectric.buildActivity(OfferDetailsActivity::class.java, intent).setup().get()
        details.offerDetailsViewModel.loadPois("100101")  // as onMapReady does
        val grid = details.binding.componentAroundYou.poiGrid
        idleUntil { grid.childCount > 0 }
        val poi = grid.getChildAt(0).apply { requestRectangleOnScreen(Rect(0, 0, width, height), true) }
        tap(poi)
        val map = Robolectric.buildActivity(OfferPoiMapActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        val sheet = map.findViewById<View>(R.id.bottomSheet)
        idleUntil { "Piazza del Campo, Siena" in texts(sheet) && "5,5 km" in texts(sheet) && sheet.getGlobalVisibleRect(Rect()) }
        assertTrue(texts(sheet).toString(), "Piazza del Campo, Siena" in texts(sheet) && "5,5 km" in texts(sheet) && sheet.getGlobalVisibleRect(Rect()))
    }

    /** At phone size, a long HTML description shows cut after its last allowed line as plain text, followed by "read more"; a shorter one then shows whole. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // text measured as on a device, so the description overflows its lines
    fun aLongHtmlDescriptionShowsCollapsedWithoutMarkup() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), OfferDetailsActivity::class.java).putExtra("offerId", "100101")
        val details = Robolectric.buildActivity(OfferDetailsActivity::class.java, intent).setup().get()
        val root = (details.findViewById<ComposeView>(R.id.offer_description_compose_view).getChildAt(0) as ViewRootForTest).semanticsOwner
        fun textsOf(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { textsOf(it) }
        val shown = { textsOf(root.unmergedRootSemanticsNode).joinToString() }
        idleUntil { "Restored stone farmhouse" in shown() }  // the offer's own description has loaded
        details.showDescriptionComponent(OfferDescriptionState(description = "<p><b>Stone</b> farmhouse &amp; <i>vineyards</i>, <u>pool</u> &amp; <b>views</b>.</p>".repeat(12)))
        val readMore = details.getString(R.string.apartment_details_read_more)
        idleUntil { readMore in shown() }
        // Each paragraph takes a line; cut after the fifth, with room made for "... read more", three show whole.
        assertTrue(shown(), shown().startsWith("Stone farmhouse & vineyards, pool & views.\n".repeat(3)) && shown().endsWith("... $readMore") && "<" !in shown())
        // A shorter description in its place, as a translation brings, shows whole.
        details.showDescriptionComponent(OfferDescriptionState(description = "<p>Short <b>text</b>.</p>"))
        assertTrue(shown(), idleUntil { "Short text." in shown() })
    }

    /** Without a connection, the price request fails with the connection's own error, as the page's error report names it. */
    @Test
    fun aPriceRequestWithoutAConnectionFailsWithThatError() {
        val moshi = NetworkModule().provideMoshi()
        val offline = Retrofit.Builder().baseUrl("http://127.0.0.1:1/")  // nothing listens on port 1
            .addCallAdapterFactory(ErrorReportingCallAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(OfferApi::class.java)
        val checkIn = Date.from(LocalDate.now().plusDays(60).atStartOfDay(ZoneId.systemDefault()).toInstant())
        val request = BookRequest(checkIn, Date(checkIn.time + 7 * 86_400_000L), null, null, PriceRequestOrigin.DETAIL_PRICE_LOAD, 100101)
        val errors = OfferPriceRepository(offline, moshi).getBookingPrice("100101", 7, request).test().await().errors()
        assertTrue(errors.toString(), errors.single() is IOException)
    }

    /** The page left while its price loads (the user switches apps) shows the price once back. */
    @Test
    fun priceShowsAfterThePageIsLeftWhileItLoads() {
        val checkIn = LocalDate.now().plusDays(60).atStartOfDay(ZoneId.systemDefault())
        val intent = Intent(ApplicationProvider.getApplicationContext(), OfferDetailsActivity::class.java)
            .putExtra("offerId", "100101")  // data.json: offer 100101 "Villa Aurora"
            .putExtra("checkIn", checkIn.toInstant().toEpochMilli())
            .putExtra("checkOut", checkIn.plusDays(7).toInstant().toEpochMilli())
        val page = Robolectric.buildActivity(OfferDetailsActivity::class.java, intent).create().start().resume()
        page.pause().stop().restart().start().resume().visible()
        val screen = { texts(page.get().window.decorView) }
        assertTrue(screen().toString(), idleUntil { screen().any { it.matches(Regex("[\\d.]+\\W€")) } })
    }
}
