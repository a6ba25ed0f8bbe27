/*
 * The row types of the ski theme list: a header for the root region, a block of sub-regions with a
 * filter flag, and one row per resort.
 */
package app.ui.ski

import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia

sealed class ThemeListItem {

    data class HeaderItem(
        val rootRegion: RegionWithCount
    ) : ThemeListItem()

    data class SkiRegionsItem(
        val rootRegion: RegionWithCount,
        val subRegions: List<RegionWithCount>,
        val filtersApplied: Boolean
    ) : ThemeListItem()

    data class PelvoRiaItem(val resort: PelvoRia) : ThemeListItem()
}
