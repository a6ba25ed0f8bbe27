/*
 * Draws a row that fills the width, with a label on the left and a right arrow at the end. The
 * whole row, padding included, is one tap target that calls onClick.
 */
package widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.theme.AppTheme

/**
 * Full-width row with a label and a trailing arrow that opens another screen when tapped.
 */
@Composable
fun NavigationButtonComponent(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the vertical padding is inside the touch area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = AppDimens.xs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives the label all the width the icon leaves, which keeps the arrow at the
        // right edge.
        Text(
            text = text,
            style = AppTheme.typography.titleS0,
            modifier = Modifier.weight(1f)
        )
        // No description, since the label already says what the row does.
        Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null)
    }
}
