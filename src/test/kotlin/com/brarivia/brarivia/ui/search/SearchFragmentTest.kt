package com.brarivia.brarivia.ui.search

import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.di.BackendTestBase
import app.di.idleUntil
import app.di.tap
import app.di.texts
import app.domain.HomeFragment
import app.recent3.RecentEntry
import app.storage.AppPrefs
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 2: a search started from the search tab shows the results and counts once (the app rating prompt waits for three);
 * home's header searches a region picked from autocomplete, a recent search on home runs again, and results page on.
 * On a phone-sized screen: the header's views are tapped only where a user sees them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchFragmentTest : BackendTestBase() {
    private fun main() = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun InstalledBottomBarActivity.results() =
        getSearchFragment()!!.childFragmentManager.findFragmentByTag("resultsList")?.view?.let { texts(it) }.orEmpty()

    @Test
    fun aSearchFromTheSearchTabCountsOnce() {
        val activity = main()
        activity.getSearchFragment()!!.searchByText("Tuscany", null)
        idleUntil { "Villa Aurora" in activity.results() }  // no answer left in flight for the next test
        assertEquals(1, AppPrefs.getSearchesCount(activity))
    }

    @Test
    fun theHeaderSearchesARegionPickedFromAutocomplete() {
        val activity = main()
        tap(activity.findViewById(R.id.textSearchExpanded))
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.getSearchFragment()!!.childFragmentManager.findFragmentByTag("LocationPickerFragment")!!.requireView()
        picker.findViewById<EditText>(R.id.editTextSearchLocation).setText("garda")
        idleUntil { "Lake Garda, Italy" in texts(picker) }
        val row = (picker as ViewGroup).touchables.first { "Lake Garda, Italy" in texts(it) }
        tap(row)
        tap(activity.findViewById(R.id.buttonSearch))
        // data.json: Casa Limone lies at Lake Garda; the search term is the suggestion's label.
        assertTrue(activity.results().toString(), idleUntil { "Casa Limone" in activity.results() })
    }

    @Test
    fun aRecentSearchOnHomeRunsAgain() {
        val activity = main()
        activity.getSearchFragment()!!.searchByText("Tuscany", null)
        idleUntil { "Villa Aurora" in activity.results() }
        activity.onBackPressed()
        val home = activity.getSearchFragment()!!.childFragmentManager.findFragmentByTag("home") as HomeFragment
        idleUntil { home.recentViewModel.state.value.getRecents().isNotEmpty() }
        home.dispatchRecentAction(home.recentViewModel.state.value.getRecents().first() as RecentEntry.RecentSearch)
        assertTrue(activity.results().toString(), idleUntil { "Villa Aurora" in activity.results() })
    }

    @Test
    fun resultsScrollToTheSecondPage() {
        val activity = main()
        activity.getSearchFragment()!!.searchByText("Baltic Sea Coast", null)
        val list = { activity.getSearchFragment()!!.childFragmentManager.findFragmentByTag("resultsList")!!.requireView()
            .findViewById<RecyclerView>(R.id.searchResultRecyclerView) }
        idleUntil { (list().adapter?.itemCount ?: 0) > 20 }
        // data.json: the Baltic Sea Coast has 21 offers, one more than a page; the last, Ferienwohnung Stralsund, is on page 2.
        assertTrue(idleUntil { list().smoothScrollToPosition(list().adapter!!.itemCount - 1); "Ferienwohnung Stralsund" in texts(list()) })
    }
}
