package ui.filter.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.analytics.TextFormatter
import app.filter.FilterItem
import app.filter.FilterViewState
import app.search.filter.FilterActions

/**
 * A null onlyCancellable shows as unchecked; each toggle flips it and refreshes.
 */
@Composable
fun FreeCancellation(
    filterV2: FilterItem.FreeCancellation,
    filterState: FilterViewState,
    actions: FilterActions
) =
    FilterSection(
        modifier = Modifier.fillMaxWidth(),
        header = { Text(stringResource(filterV2.title)) },
        content = {
            ToggleComponent(
                itemTitle = TextFormatter.fromHtmlString(filterV2.freeCancellation.name).toString(),
                checked = filterState.onlyCancellable ?: false,
                enabled = filterV2.freeCancellation.enabled,
                onToggle = {
                    actions.onFreeCancellationChanged(!(filterState.onlyCancellable ?: false))
                    actions.onRefresh()
                }
            )
        })
