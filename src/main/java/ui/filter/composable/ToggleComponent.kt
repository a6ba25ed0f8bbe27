/*
 * Draws a titled switch row in which both tapping the row and flipping the switch call the same
 * onToggle, ignoring the new value they report. The checked state belongs to the caller and is
 * only read here, so the switch moves only when the caller passes a new checked value.
 */
package ui.filter.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

@Composable
fun ToggleComponent(
    itemTitle: String,
    checked: Boolean,
    enabled: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The enabled flag dims the row and is passed to the Switch, but the row's toggleable modifier
    // is built without it.
    val alphaValue = if (!enabled) 0.5f else 1f
    Column(modifier = modifier) {
        // The caller's modifier is applied to the Column, this Row and the Switch alike, so any
        // size or padding in it takes effect at each level.
        Row(
            modifier = modifier
                .alpha(alphaValue)
                .toggleable(
                    value = checked,
                    onValueChange = {
                        onToggle()
                    }
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the title all the width the switch leaves, pushing the switch to the
            // row's end.
            Text(
                text = itemTitle,
                modifier = Modifier.weight(1f)
            )
            // Only the checked thumb takes the theme's primary color, and every other switch color
            // keeps its default.
            Switch(
                checked = checked,
                onCheckedChange = {
                    onToggle()
                },
                modifier = modifier.wrapContentWidth(),
                enabled = enabled,
                colors = SwitchDefaults.colors(checkedThumbColor = MaterialTheme.colors.primary)
            )
        }
    }
}
