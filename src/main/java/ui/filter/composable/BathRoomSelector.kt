/*
 * Wraps AddOrRemoveItem as a bathroom counter that reports the value plus or minus one through
 * onValueChanged.
 */
package ui.filter.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brarivia.brarivia.R

@Composable
fun BathRoomSelector(
    value: Int,
    enabled: Boolean,
    onValueChanged: (Int) -> Unit
) {
    val title = stringResource(id = R.string.bathrooms)
    // Only a count of 0 is passed as inactive. The two trailing lambdas are positional, so
    // increment must stay first and decrement second.
    val isRemoveEnabled = value != 0
    AddOrRemoveItem(
        text = title,
        count = value,
        isEnabled = enabled,
        isActive = isRemoveEnabled,
        { onValueChanged(value + 1) },
        { onValueChanged(value - 1) }
    )
}
