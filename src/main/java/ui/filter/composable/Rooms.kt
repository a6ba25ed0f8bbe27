/*
 * Renders the rooms filter section, drawing a bedroom or bathroom counter for each room entry
 * according to its id. Each counter turns its baseline value into a null selection, passes
 * anything else through to the matching action, and then calls onRefresh.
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
fun Rooms(
    filterV2: FilterItem.Room,
    filterState: FilterViewState,
    actions: FilterActions
) {
    FilterSection(
        modifier = Modifier.fillMaxWidth(),
        header = {
            Text(text = stringResource(id = filterV2.title))
        },
        content = {
            filterV2.rooms.forEach {
                // Ids are compared exactly, so an entry with any other id draws nothing, and a
                // repeated id draws a second counter.
                if (it.id == "bedrooms") {
                    // A null bedroom count is shown as 1, the same value that is sent back as
                    // null, so an unfiltered state and the minimum look identical.
                    BedRoomSelector(
                        count = filterState.bedRoomCount ?: 1,
                        enabled = it.enabled,
                        onValueChanged = { value ->
                            // the minimum of one bedroom means no bedroom filter
                            if (value == 1) {
                                actions.onBedRoomSelectionChanged.invoke(null)
                            } else {
                                // For example, incrementing from the shown 1 sends 2 here.
                                actions.onBedRoomSelectionChanged.invoke(value)
                            }
                            actions.onRefresh.invoke()
                        }
                    )
                }
                if (it.id == "bathrooms") {
                    // Bathrooms use 0 as the baseline instead: a null count shows as 0, and
                    // decrementing from 1 to 0 clears the filter with null.
                    BathRoomSelector(
                        value = filterState.bathRoomCount ?: 0,
                        enabled = it.enabled,
                        onValueChanged = { value ->
                            // zero bathrooms means no bathroom filter
                            if (value == 0) {
                                actions.onBathRoomSelectionChanged.invoke(null)
                            } else {
                                actions.onBathRoomSelectionChanged.invoke(value)
                            }
                            actions.onRefresh.invoke()
                        }
                    )
                }
            }
        }
    )
}
