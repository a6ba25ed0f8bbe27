/*
 * Shows the property-view filter as a full-width section, with the item's title resource as its
 * header and a multi-selection list of its property views, marked against the views currently held
 * in the filter state.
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
internal fun PropertyViews(
    filterV2: FilterItem.PropertyView,
    filterState: FilterViewState,
    actions: FilterActions
) {
    // A null selection is treated as empty. Each toggle reports the view's id and name through the
    // change action, then calls refresh, so results update on every tap.
    FilterSection(
        modifier = Modifier.fillMaxWidth(),
        header = {
            Text(
                text = stringResource(filterV2.title),
            )
        },
        content = {
            MultiSelectionComponent(
                items = filterV2.propertyViews,
                selectedItems = filterState.propertyViews.orEmpty(),
                onToggle = {
                    actions.onPropertyViewChanged(it.id, it.name)
                    actions.onRefresh()
                }
            )
        }
    )
}
