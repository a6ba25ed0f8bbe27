package com.brarivia.brarivia.ui.search

import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.BookingFormatter
import app.di.BackendTestBase
import app.di.idleUntil
import app.di.tap
import app.di.texts
import app.extensions.resolveColor
import app.domain.HomeFragment
import app.recent3.RecentEntry
import app.storage.AppPrefs
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.search.Flexibility
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import com.brarivia.brarivia.ui.search.datepicker.DatePickerBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/**
 * A search started from the search tab shows the results and counts once (the app rating prompt waits for three);
 * home's header searches a region picked from autocomplete for dates picked in its date sheet, a recent search on home
 * runs again, the results' filter button opens the filter sheet, and results page on.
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

    /** Next month's [day] at midnight, tapped where a finger lands on it in the date sheet's calendar. */
    private fun tapNextMonthDay(sheet: View, day: Int) = Calendar.getInstance().apply {
        add(Calendar.MONTH, 1); set(Calendar.DAY_OF_MONTH, 1)
        val list = sheet.findViewById<RecyclerView>(R.id.calendarRecyclerView).apply { scrollToPosition(1) }
        shadowOf(Looper.getMainLooper()).idle()
        val month = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.calendarMonthView)
        val cell = (get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7 + day - 1
        val size = month.width / 7f
        val at = IntArray(2).also { month.getLocationOnScreen(it) }
        val x = at[0] + (cell % 7 + 0.5f) * size
        val y = at[1] + (cell / 7 + 0.5f) * size
        assertTrue("day $day is not on screen", Rect().also { list.getGlobalVisibleRect(it) }.contains(x.toInt(), y.toInt()))
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) sheet.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        set(Calendar.DAY_OF_MONTH, day); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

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
        tap(activity.findViewById(R.id.textDates))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.getSearchFragment()!!.childFragmentManager.findFragmentByTag(DatePickerBottomSheet.TAG)!!.requireView()
        val dates = BookingFormatter.formatDateRange(tapNextMonthDay(sheet, 10), tapNextMonthDay(sheet, 14), Flexibility.EXACT_DATES)
        tap(sheet.findViewById(R.id.applyButton))
        shadowOf(Looper.getMainLooper()).idle()
        tap(activity.findViewById(R.id.buttonSearch))
        // data.json: Casa Limone lies at Lake Garda; the search term is the suggestion's label.
        assertTrue(activity.results().toString(), idleUntil { "Casa Limone" in activity.results() && dates in activity.results() })
    }

    /** The colors a date label of the sheet's top bar was set in. Robolectric's ViewAnimator keeps the shown view apart
     * from the one TextSwitcher writes next, so both views of the switcher are read. */
    private fun labelColors(sheet: View, switcher: Int) = sheet.findViewById<TextSwitcher>(switcher).let { labels ->
        (0 until labels.childCount).flatMap { i ->
            ((labels.getChildAt(i) as TextView).text as? Spanned)?.let { it.getSpans(0, it.length, ForegroundColorSpan::class.java).map { span -> span.foregroundColor } }.orEmpty()
        }
    }

    @Test
    fun theDateSheetMarksTheDateToPickNext() {
        val activity = main()
        tap(activity.findViewById(R.id.textDates))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.getSearchFragment()!!.childFragmentManager.findFragmentByTag(DatePickerBottomSheet.TAG)!!.requireView()
        val next = sheet.context.resolveColor(R.attr.colorPrimary)
        // No dates yet, check-in is the date to pick first.
        assertTrue(labelColors(sheet, R.id.checkInTextSwitcher).toString(), next in labelColors(sheet, R.id.checkInTextSwitcher))
        tapNextMonthDay(sheet, 10)
        // A check-in picked, check-out is the date to pick next.
        assertTrue(labelColors(sheet, R.id.checkOutTextSwitcher).toString(), next in labelColors(sheet, R.id.checkOutTextSwitcher))
    }

    @Test
    fun aSearchLinkForARegionInACountrySearchesThatRegion() {
        val activity = main()
        activity.getSearchFragment()!!.handleDeepLink(Uri.parse("https://www.travel-site.example/s/lake-garda--italy"))
        // data.json: Casa Limone lies at Lake Garda; the link's path stands for "Lake Garda, Italy".
        assertTrue(activity.results().toString(), idleUntil { "Casa Limone" in activity.results() })
    }

    @Test
    fun theResultsFilterButtonOpensTheFilterSheet() {
        val activity = main()
        activity.getSearchFragment()!!.handleDeepLink(Uri.parse("https://www.travel-site.example/s/lake-garda--italy"))
        idleUntil { "Casa Limone" in activity.results() }
        tap(activity.getSearchFragment()!!.childFragmentManager.findFragmentByTag("resultsList")!!.requireView().findViewById(R.id.filterButton))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.getSearchFragment()!!.childFragmentManager.findFragmentByTag(FilterBottomSheet.TAG) != null)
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
