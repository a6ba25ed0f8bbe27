/*
 * Renders the amenities filter section, with a header taken from the item's title string resource
 * and a multi-selection list built from the item's amenities. The selected set comes from the view
 * state, and each toggle reports the tapped item's id and name to the actions before asking for a
 * refresh.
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
fun Amenities(
    filterV2: FilterItem.Amenities,
    filterState: FilterViewState,
    actions: FilterActions
) {
    // A null amenities set in the view state is shown as nothing selected, and every toggle calls
    // onAmenityChanged before onRefresh.
    FilterSection(
        modifier = Modifier.fillMaxWidth(),
        header = {
            Text(text = stringResource(id = filterV2.title))
        },
        content = {
            val items = filterV2.amenities
            val selectedItems = filterState.amenities.orEmpty()
            MultiSelectionComponent(
                items = items,
                selectedItems = selectedItems,
                onToggle = {
                    actions.onAmenityChanged.invoke(it.id, it.name)
                    actions.onRefresh.invoke()
                }
            )
        }
    )
}
