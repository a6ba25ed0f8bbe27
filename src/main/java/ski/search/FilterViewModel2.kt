/*
 * Keeps the checked state of a fixed set of nine ski filters for a filter screen. It changes that
 * state by replacing list entries with copies rather than changing them in place.
 * initializeFilters seeds the checks from an outside selection only once, until reset clears both
 * the flag and the checks, and getActiveFilters reads back the checked types.
 */
package ski.search

import androidx.lifecycle.ViewModel
import app.ski.SkiFilter
import app.ski.SkiFilterType

class FilterViewModel2 : ViewModel() {
    val filters = mutableListOf<SkiFilter>(
        SkiFilter(SkiFilterType.FamilyFriendly),
        SkiFilter(SkiFilterType.ApresSki),
        SkiFilter(SkiFilterType.BeginnerFriendly),
        SkiFilter(SkiFilterType.AdvancedFriendly),
        SkiFilter(SkiFilterType.Gastronomy),
        SkiFilter(SkiFilterType.Parking),
        SkiFilter(SkiFilterType.SizeRating),
        SkiFilter(SkiFilterType.SlopeVariety),
        SkiFilter(SkiFilterType.SnowReliability)
    )

    private var initialized = false

    fun getActiveFilters(): List<SkiFilterType> {
        return filters.filter { it.isChecked }.map { it.type }
    }

    fun resetFilters() {
        val iterator = filters.listIterator()
        while (iterator.hasNext()) {
            iterator.set(iterator.next().copy(isChecked = false))
        }
    }

    fun initializeFilters(activeFilter: List<SkiFilterType>) {
        // The guard means later calls keep any edits made since the first one, instead of
        // overwriting them with the passed-in list.
        if (initialized) return
        initialized = true
        resetFilters()
        activeFilter.forEach { filterType ->
            setFilterSelected(filterType, true)
        }
    }

    fun reset() {
        initialized = false
        resetFilters()
    }

    fun setFilterSelected(filterType: SkiFilterType, selected: Boolean) {
        val iterator = filters.listIterator()
        while (iterator.hasNext()) {
            val filter = iterator.next()
            if (filter.type == filterType) {
                // Only the first entry of a matching type changes, and a type that is not in the
                // list leaves every entry untouched.
                iterator.set(filter.copy(isChecked = selected))
                break
            }
        }
    }
}
