/*
 * The map is started directly with a region query and a viewport, and the view model's uiState is
 * polled until markers arrive. Marker ids must match the region's offers, and each marker needs
 * text and a latitude inside the viewport. The second test goes through the main activity: apply a
 * query, wait for results, tap the map button, and read the recorded intent.
 */
package com.brarivia.brarivia.ui.map

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.di.LocalBackend
import app.di.idleUntil
import app.di.tap
import app.di.texts
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.SearchResult
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The map opened from the search results searches the same criteria and puts a price marker on each offer. */
@RunWith(RobolectricTestRunner::class)
class MapScreenTest {
    @get:Rule val backend = LocalBackend()

    @Test
    fun mapShowsTheSearchOffersAsMarkers() {
        // This Activity is never set up; it only serves as the context for createIntent.
        val results = Robolectric.buildActivity(Activity::class.java).get()
        val query = SearchQuery().apply { regionIds = "14701" }  // data.json: Tyrol, offers 100501 and 100502
        // The latitudes 46.9 and 47.3 bound the viewport; the check on 193 reuses them as the
        // range each marker must fall in.
        val viewPort = SearchResult.ViewPort(SearchResult.LatitudeLongitude(47.3f, 12.0f), SearchResult.LatitudeLongitude(46.9f, 11.0f))
        val map = Robolectric.buildActivity(MapScreenActivity::class.java, MapScreenActivity.createIntent(results, query, viewPort)).setup().get()
        val state = ViewModelProvider(map)[MapScreenViewModel::class.java].uiState
        // Polling stops once markers exist or after 10 seconds; if they never arrive, the
        // assertion below reports the empty list.
        val deadline = System.currentTimeMillis() + 10_000
        while (state.value.markerViewState.markers.isEmpty() && System.currentTimeMillis() < deadline) {
            // Advancing the main looper 50 ms runs due tasks, and the sleep lets background work
            // post its results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        val markers = state.value.markerViewState.markers
        // Sorting makes the check independent of marker order.
        assertEquals(listOf("100501", "100502"), markers.map { it.id }.sorted())
        assertTrue(markers.toString(), markers.all { it.text.isNotBlank() && it.latLng.latitude in 46.9..47.3 })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theResultsMapButtonIsOnScreenAndAsksForTheArea() {
        // The qualifier on 197 sets a 411×891 dp screen so the results button gets laid out.
        val main = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        main.applySearchQuery(SearchQuery().apply { searchValue = "Lake Garda"; regionIds = "28102" })
        val results = { main.getSearchFragment()!!.childFragmentManager.findFragmentByTag("resultsList")!!.requireView() }
        idleUntil { "Casa Limone" in texts(results()) }
        tap(results().findViewById(R.id.searchResultMapExtendedFloatingActionButton))
        // Runs the work the tap queued before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(MapScreenActivity::class.java.name, started?.component?.className)
        assertEquals("28102", started.getParcelableExtra<SearchQuery>("searchQuery")?.regionIds)
    }
}
