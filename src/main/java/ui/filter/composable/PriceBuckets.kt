package ui.filter.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.search.filter.FilterActions
import app.filter.FilterItem
import app.filter.FilterViewState

/**
 * Renders price buckets as a multi-select section. A null selection shows nothing selected. Unlike
 * its sibling sections, it passes an extra positional flag.
 */
@Composable
internal fun PriceBuckets(
    filterV2: FilterItem.PriceBucketsItem,
    filterState: FilterViewState,
    actions: FilterActions
) {
    FilterSection(
        modifier = Modifier.fillMaxWidth(),
        title = {
            Text(
                text = stringResource(filterV2.title),
            )
        },
        filterContent = {
            MultiSelectionComponent(
                items = filterV2.priceBuckets,
                selectedItems = filterState.priceBuckets.orEmpty(),
                onSelectionChanged = {
                    actions.priceBucketChanged(it.id, it.name)
                    actions.refresh()
                },
                false
            )
        }
    )
}
