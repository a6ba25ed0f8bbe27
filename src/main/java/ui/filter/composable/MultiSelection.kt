/*
 * Draws a checkbox list for a multi-select filter. MultiSelectionComponent turns each item into a
 * MultiSelectionItem, checked when its id is in selectedItems, and passes the whole item to
 * onToggle. It keeps no selection state of its own, so a check changes only when the caller passes
 * a new selectedItems. Its only local state is whether a long list is expanded.
 */
package ui.filter.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsPadding
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.filter.FilterSelection
import app.theme.AppDimens
import app.theme.AppTheme

@Composable
fun MultiSelectionComponent(
    items: List<FilterSelection.MultiSelection>,
    selectedItems: List<String>,
    onToggle: (FilterSelection.MultiSelection) -> Unit,
    showAll: Boolean = true,
) {
    // Saved across recreation such as rotation, so an expanded list stays expanded.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // With showAll false, or with three or fewer items, the full list is drawn with no show more
    // or less link.
    val showMore = showAll && items.size > 3
    // The collapsed view takes the first four entries. For example, seven items show four until
    // expanded, then all seven.
    val subItems: List<FilterSelection.MultiSelection> = if (showMore && !expanded) {
        items.subList(0, 4)
    } else items

    Column(modifier = navigationBarsModifier) {
        subItems.forEach { item ->
            val checked = selectedItems.contains(item.id)
            MultiSelectionItem(
                itemTitle = item.name,
                checked = checked,
                onToggle = { onToggle(item) },
                enabled = item.enabled
            )
        }
        if (showMore) {
            // The link text follows the expanded state. A click flips it and recomposes with the
            // other subset.
            val title = if (!expanded) R.string.show_more else R.string.show_less
            Text(
                text = stringResource(title),
                style = AppTheme.typography.body1,
                modifier = Modifier
                    .padding(vertical = AppDimens.spacing8)
                    .clickable { expanded = !expanded },
                color = AppTheme.colors.primary
            )
        }
    }
}

/**
 * Built once at top level and shared by every component instance. It fills the width, centres its
 * content and pads for the system navigation bar.
 */
private val navigationBarsModifier = Modifier
    .fillMaxWidth()
    .padding(top = 8.dp)
    .wrapContentWidth(Alignment.CenterHorizontally)
    .navigationBarsPadding()

@Composable
fun MultiSelectionItem(
    itemTitle: String,
    checked: Boolean,
    onToggle: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier
) {
    // enabled changes only the title colour, dimmed to 30% alpha when false.
    val contentColor = if (enabled) MaterialTheme.colors.onSurface else MaterialTheme.colors.onSurface.copy(
        alpha = 0.30f
    )
    Column(modifier = modifier) {
        // The row and the checkbox both call onToggle, so a tap anywhere on the row toggles the
        // item.
        Row(
            modifier = modifier.toggleable(value = checked, onValueChange = { onToggle() }),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = itemTitle,
                color = contentColor,
                modifier = Modifier.weight(1f)
            )
            Checkbox(
                checked,
                onCheckedChange = { onToggle() },
                modifier = Modifier.wrapContentSize(),
                colors = CheckboxDefaults.colors(checkedColor = AppTheme.colors.primary)
            )
        }
    }
}
