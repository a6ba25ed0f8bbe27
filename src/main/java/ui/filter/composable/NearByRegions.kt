/*
 * Renders the region filter section: a header from the filter item's title resource above a
 * MultiSelectionComponent of its regions. Each region is checked by the user's selected region ids
 * from the view state.
 */
package ui.filter.composable

import androidx.compose.runtime.Composable
import app.filter.FilterItem
import app.filter.FilterViewState
import app.search.filter.FilterActions
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource

/**
 * Each toggle reports the region's id and name to regionIdsChanged, then calls refresh,
 * in that order.
 */
@Composable
fun NearByRegions(filterV2: FilterItem.RegionId, filterState: FilterViewState, actions: FilterActions) {
    FilterSection(
        modifier = Modifier.fillMaxWidth(),
        header = {
            Text(text = stringResource(filterV2.title))
        },
        content = {
            MultiSelectionComponent(
                items = filterV2.regions,
                selectedItems = filterState.userSelectedRegionIds ?: listOf(),
                onToggle = {
                    actions.onRegionIdsChanged(it.id, it.name)
                    actions.onRefresh()
                },
                showAll = false
            )
        }
    )
}
