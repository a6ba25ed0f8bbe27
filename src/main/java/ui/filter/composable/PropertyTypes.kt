/*
 * Shows the property-type filter as a full-width section, with the item's title resource as its
 * header and a multi-selection list of its property types, marked against the types currently held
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
internal fun PropertyTypes(
    filterV2: FilterItem.PropertyType,
    filterState: FilterViewState,
    actions: FilterActions
) {
    // A null selection is treated as empty. Each toggle reports the type's id and name through the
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
                items = filterV2.propertyType,
                selectedItems = filterState.propertyTypes.orEmpty(),
                onToggle = {
                    actions.onPropertyTypeChanged(it.id, it.name)
                    actions.onRefresh()
                }
            )
        }
    )
}
