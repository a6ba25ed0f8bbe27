/*
 * Chip row above the filter results, built from the state's active filters. Each item is drawn by
 * LazyFilterItems with a FilterClickHandler wrapping the actions.
 */
package ui.filter.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filter.FilterViewState
import app.search.filter.FilterActions

/**
 * A row of chips, one per active filter; tapping a chip removes that filter. Nothing is drawn when
 * no filter is active.
 */
@Composable
fun FilterHeader(filterState: FilterViewState, actions: FilterActions) {
    // Copied to a list so items can be read by index. An empty set returns before the row takes up
    // any space.
    val filters = filterState.activeFilters.toList()
    if (filters.isEmpty()) return
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(
            count = filters.size,
            contentType = IndexedFilterGetter(NullFilterLambda, filters),
            itemContent = { LazyFilterItems(filters, filterState, FilterClickHandler(actions))(this, it) },
        )
    }
}
