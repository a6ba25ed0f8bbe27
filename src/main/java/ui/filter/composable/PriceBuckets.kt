/*
 * Shows the price filter as a full-width section, with the item's title resource as its header and
 * a multi-selection list of the item's price buckets, marked against the buckets currently held in
 * the filter state.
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
internal fun PriceBuckets(
    filterV2: FilterItem.PriceBuckets,
    filterState: FilterViewState,
    actions: FilterActions
) {
    // A null selection is treated as empty. Unlike the sibling sections, this call also passes a
    // fourth positional argument, false. Each toggle reports id and name, then refreshes.
    FilterSection(
        modifier = Modifier.fillMaxWidth(),
        header = {
            Text(
                text = stringResource(filterV2.title),
            )
        },
        content = {
            MultiSelectionComponent(
                items = filterV2.priceBuckets,
                selectedItems = filterState.priceBuckets.orEmpty(),
                onToggle = {
                    actions.onPriceBucketChanged(it.id, it.name)
                    actions.onRefresh()
                },
                false
            )
        }
    )
}
