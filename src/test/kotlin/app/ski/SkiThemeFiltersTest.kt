/*
 * Turns a ski theme link's rating parameters into filter criteria for a fixed region. It then
 * feeds those filters to the filter sheet's view model and follows the selection through edits, a
 * repeated setup and a reset.
 */
package app.ski

import android.app.Application
import android.net.Uri
import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ski.search.FilterViewModel2

/** A ski theme's link preselects the ski filters of the region screen (SkiOverviewFragment.openRegion), which the filter sheet then edits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkiThemeFiltersTest {
    private val tyrol = RegionWithCount(147, "Tyrol", 1, null, 12)

    @Test
    fun themeLinkRatingsSelectFiltersAndTheSheetStartsFromThem() {
        // apresSki 3.9 misses its threshold of 4 and snowReliability x cannot be read, so only
        // parking 4.5, sizeRating 4 and familyFriendly 3 remain.
        val criteria = SkiFilterParser(tyrol).parseFilters(
            Uri.parse("https://api.example/ski/tyrol?familyFriendly=3&apresSki=3.9&parking=4.5&snowReliability=x&sizeRating=4")
        )
        assertEquals(tyrol, criteria.region)
        // Each filter needs its threshold (family friendly 3, the others 4); the result follows the parser's fixed order.
        assertEquals(listOf(SkiFilterType.Parking, SkiFilterType.SizeRating, SkiFilterType.FamilyFriendly), criteria.filters)

        val sheet = FilterViewModel2()
        sheet.initializeFilters(criteria.filters)
        // The sheet lists its active filters in its own order, not in the parser's.
        assertEquals(listOf(SkiFilterType.FamilyFriendly, SkiFilterType.Parking, SkiFilterType.SizeRating), sheet.getActiveFilters())
        sheet.setFilterSelected(SkiFilterType.Parking, false)
        sheet.setFilterSelected(SkiFilterType.Gastronomy, true)
        // A second setup (e.g. the sheet shown again) keeps the user's choices.
        sheet.initializeFilters(criteria.filters)
        assertEquals(listOf(SkiFilterType.FamilyFriendly, SkiFilterType.Gastronomy, SkiFilterType.SizeRating), sheet.getActiveFilters())
        // reset clears every selection, both the preset ones and the user's.
        sheet.reset()
        assertEquals(emptyList<SkiFilterType>(), sheet.getActiveFilters())
    }
}
