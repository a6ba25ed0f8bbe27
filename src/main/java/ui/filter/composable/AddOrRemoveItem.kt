/*
 * Shows a filter option as a full-width row with a title, an optional caption subtitle, and a
 * Counter pushed to the trailing edge. The two flags act separately: isEnabled sets the row's
 * opacity and is passed as canIncrease, while isActive is passed as canDecrease.
 */
package ui.filter.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.theme.AppDimens

@Composable
fun AddOrRemoveItem(
    text: String,
    count: Int,
    isEnabled: Boolean,
    isActive: Boolean,
    onIncrease: () -> Unit,
    onDecrease: () -> Unit,
    subtitle: String? =  null
) {
    // This spacer is a sibling before the Row, so the gap sits above each item in whatever column
    // hosts it.
    Spacer(modifier = Modifier.height(AppDimens.itemSpacing()))
    // A disabled row is drawn at half opacity but still laid out and composed.
    val alpha = if (isEnabled) 1f else 0.5f
    Row(modifier = Modifier
        .fillMaxWidth()
        .alpha(alpha),
        verticalAlignment = Alignment.CenterVertically) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = text, style = MaterialTheme.typography.body1)
            subtitle?.let {
                Text(text = it, modifier = Modifier.padding(vertical = AppDimens.textSpacing()), style = MaterialTheme.typography.caption)
            }
        }
        // The weighted spacer takes all leftover width, keeping the counter at the row's end
        // however long the text is.
        Spacer(modifier = Modifier.weight(1f))
        // The title doubles as the counter's content description.
        Counter(count = count, canIncrease = isEnabled, onIncrease = onIncrease, onDecrease = onDecrease, contentDescription = text, canDecrease = isActive)
    }
}
