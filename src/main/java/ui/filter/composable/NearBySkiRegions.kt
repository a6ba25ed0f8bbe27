/*
 * Shows the ski-region filter as a full-width section, with the item's title resource as its
 * header and a multi-selection list of the item's ski regions, marked against the region ids
 * currently in the filter state.
 */
package ui.filter.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.search.filter.FilterActions
import app.filter.FilterItem
import app.filter.FilterViewState

@Composable
internal fun NearBySkiRegions(
    filterV2: FilterItem.SkiRegionId,
    filterState: FilterViewState,
    actions: FilterActions
) {
    // A null selection counts as empty. Each toggle passes the region's id and name to the change
    // action, then asks for a refresh, so every tap triggers a refresh.
    FilterSection(
        modifier = Modifier.fillMaxWidth(),
        header = {
            Text(
                text = stringResource(filterV2.title),
            )
        },
        content = {
            MultiSelectionComponent(
                items = filterV2.skiRegions,
                selectedItems = filterState.skiRegionIds.orEmpty(),
                onToggle = {
                    actions.onSkiRegionIdsChanged(it.id, it.name)
                    actions.onRefresh()
                }
            )
        }
    )
}
