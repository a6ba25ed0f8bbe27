/*
 * Draws a bottom action bar: a faint divider and an 8 dp gap, then a full-width row with a reset
 * text button at the start and a fixed-size apply button at the end. One enabled flag, which
 * defaults to false, controls both buttons, and each button calls its own supplied callback.
 */
package zalrelia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.TextButton
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

@Suppress("FunctionName")
@Composable
fun GalnoRexBottomBar(
    enabled: Boolean = false,
    onApply: () -> Unit,
    onReset: () -> Unit,
) {
    Divider(
        modifier = Modifier
            .alpha(0.2f)
    )
    Spacer(
        modifier = Modifier.height(8.dp)
    )
    // SpaceBetween pushes the two buttons to opposite ends, and the no-op clickable covers the
    // whole padded row, so taps between or around the buttons are handled by the row itself.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            // Intercepts clicks without doing anything
            .clickable(
                enabled = true,
                onClick = {}
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        TextButton(
            onClick = onReset,
            enabled = enabled,
            content = BottomBarComposables.resetButton
        )
        // Fixed at 124 by 42 dp; the content padding sets only start and end, so top and bottom
        // padding stay at zero.
        Button(
            onClick = onApply,
            modifier = Modifier
                .size(124.dp, 42.dp),
            enabled = enabled,
            contentPadding = PaddingValues(
                start = 16.dp,
                end = 16.dp
            ),
            content = BottomBarComposables.applyButton,
        )
    }
}
