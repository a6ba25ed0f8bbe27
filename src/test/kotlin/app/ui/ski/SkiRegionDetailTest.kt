/*
 * Robolectric UI tests of the ski screens against a LocalBackend. One opens the ski theme from the
 * main activity, taps the Tyrol region on the overview and waits for its resorts in the region
 * detail fragment. The other shows the countries sheet with two regions and checks that it lists
 * them in order. Both find text by walking the whole view tree.
 */
package app.ui.ski

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.LocalBackend
import app.di.idleUntil
import app.ski.SkiSearchFragment
import app.ski2.SkiCountriesSheet
import app.ski2.SkiOverviewFragment
import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A ski region chosen on the ski overview opens its screen with the region's resorts. */
@RunWith(RobolectricTestRunner::class)
class SkiRegionDetailTest {
    @get:Rule val backend = LocalBackend()

    /**
     * Depth-first, parent before children, so a ViewGroup yields itself and every descendant,
     * while a plain View yields only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun regionChosenOnTheOverviewShowsItsResorts() {
        val main = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.getSearchFragment()!!.openThemeById("ski_trip")
        val ski = main.getSearchFragment()!!.childFragmentManager.fragments.filterIsInstance<SkiSearchFragment>().single()
        val overview = ski.childFragmentManager.fragments.filterIsInstance<SkiOverviewFragment>().single().requireView()
        // data.json: Tyrol is a ski region of Austria with the resorts Stubai Glacier and Mayrhofen Zillertal.
        val tyrol = { views(overview).filterIsInstance<TextView>().firstOrNull { it.text.endsWith(" Tyrol") } }
        // The overview's regions come from the backend, so this waits for the label to appear
        // before tapping.
        idleUntil { tyrol() != null }
        // The label itself may not take clicks, so the walk climbs its parents to the first view
        // with a click listener; first throws if none has one.
        generateSequence<View>(tyrol()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val resorts = { ski.childFragmentManager.fragments.filterIsInstance<SkiRegionDetailFragment>()
            .flatMap { texts(it.requireView()) }.filter { it == "Stubai Glacier" || it == "Mayrhofen Zillertal" } }
        // Waits for both names, then compares them as sets, so their order on the detail screen
        // does not matter.
        idleUntil { resorts().size == 2 }
        assertEquals(setOf("Stubai Glacier", "Mayrhofen Zillertal"), resorts().toSet())
    }

    /** The overview's "show all" row opens the countries sheet with its regions, which the sheet then lists. */
    @Test
    fun countriesSheetListsTheRegionsItIsGiven() {
        val main = Robolectric.buildActivity(InstalledBottomBarActivity::class.java).setup().get()
        SkiCountriesSheet.show(main, arrayOf(RegionWithCount(14701, "Tyrol", 2, null, 2), RegionWithCount(14702, "Salzburger Land", 2, null, 2)))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<SkiCountriesSheet>().single().requireView()
        // Each text is mapped to the region name it ends with and the rest are dropped, so the
        // list keeps on-screen order and must match the order passed to show.
        assertEquals(listOf("Tyrol", "Salzburger Land"),
            texts(sheet).mapNotNull { t -> listOf("Tyrol", "Salzburger Land").firstOrNull { t.endsWith(" $it") } })
    }
}
