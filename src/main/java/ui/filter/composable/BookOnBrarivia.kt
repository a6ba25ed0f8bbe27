/*
 * Builds the direct-booking filter section, with a header from the filter item's title and one
 * toggle. A tap on the toggle is handled by BookOnBrariviaToggle, which flips the flag and then
 * triggers a refresh.
 */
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
 * The toggle shows as off when onlyExpressBooking is null. The item name is parsed from HTML into
 * plain text before display.
 */
@Composable
fun BookOnBrarivia(
    filterV2: FilterItem.DirectBooking,
    filterState: FilterViewState,
    actions: FilterActions
) =
    FilterSection(
        modifier = Modifier.fillMaxWidth(),
        header = { Text(stringResource(filterV2.title)) },
        content = {
            ToggleComponent(
                itemTitle = TextFormatter.fromHtmlString(filterV2.bookDirect.name).toString(),
                checked = filterState.onlyExpressBooking ?: false,
                enabled = filterV2.bookDirect.enabled,
                onToggle = BookOnBrariviaToggle(actions = actions, viewState = filterState)
            )
        })
