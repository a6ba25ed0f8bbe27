/*
 * Draws a counter row of a minus button, the current count and a plus button, each forwarding to a
 * callback from the caller. The count is only read here, so a new number appears only when the
 * caller passes a new value on recomposition. Both buttons go through RoundedButton, which drops
 * repeat presses for 300 ms after each accepted one by toggling a remembered flag from a
 * coroutine.
 */
package ui.filter.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.AppTheme
import com.brarivia.brarivia.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun Counter(
    count: Int,
    canIncrease: Boolean,
    onIncrease: () -> Unit,
    onDecrease: () -> Unit,
    contentDescription: String,
    canDecrease: Boolean,
) {
    val decreaseEnabled = canDecrease && canIncrease

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RoundedButton(
            onClick = onDecrease,
            enabled = decreaseEnabled,
            painter = painterResource(id = R.drawable.ic_circle_minus),
            contentDescription = contentDescription
        )
        Spacer(modifier = Modifier.width(AppDimens.spaceBeforeCount))
        // The fixed 24 dp width keeps the plus button in place while the number of digits changes,
        // as long as the number fits that width.
        Text(
            text = "$count",
            modifier = Modifier.width(24.dp),
            style = MaterialTheme.typography.subtitle1,
        )
        Spacer(modifier = Modifier.width(AppDimens.spaceAfterCount))
        // Unlike the minus button, whether plus is enabled depends on canIncrease alone.
        RoundedButton(
            onClick = onIncrease,
            enabled = canIncrease,
            painter = painterResource(id = R.drawable.ic_circle_plus),
            contentDescription = contentDescription
        )
    }
}

@Composable
fun RoundedButton(
    onClick: () -> Unit,
    enabled: Boolean,
    imageVector: ImageVector? = null,
    painter: Painter? = null,
    contentDescription: String
) {
    // remember keeps this flag across recompositions, and it starts true so the first press goes
    // through.
    val isEnabled = remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()
    IconButton(
        onClick = {
            if (isEnabled.value) {
                isEnabled.value = false
                // For example, a press at 0 ms runs onClick, presses before 300 ms are dropped,
                // and the next press after that is accepted.
                coroutineScope.launch {
                    delay(300)
                    isEnabled.value = true
                }
                onClick()
            }
        },
        // Swallows clicks while the button is re-arming after a press
        modifier = Modifier.clickable(enabled = isEnabled.value) {},
        enabled = enabled,
    ) {
        // Each non-null source draws its own Icon, so passing both draws two icons and passing
        // neither leaves the button empty.
        imageVector?.let {
            Icon(
                imageVector = it,
                contentDescription = contentDescription,
                tint = AppTheme.colors.primary
            )
        }
        painter?.let {
            Icon(
                painter = it,
                contentDescription = contentDescription,
                tint = AppTheme.colors.primary
            )
        }
    }
}
