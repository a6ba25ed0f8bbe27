/*
 * Holds a region and the filter types chosen for it, with no filters by default.
 */
package app.ski

import com.brarivia.brarivia.data.domain.theme.RegionWithCount

data class SkiSearchCriteria(val region: RegionWithCount, val filters: List<SkiFilterType> = emptyList()) {
    /**
     * Builds a new instance from region.copy() and a fresh list, so later changes to a mutable
     * list passed in do not show up in the result.
     */
    fun copy() = SkiSearchCriteria(region.copy(), filters.toList())
}
