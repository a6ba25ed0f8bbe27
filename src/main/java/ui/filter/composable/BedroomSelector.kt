/*
 * Bedroom count stepper where the caller owns the count and receives each requested change.
 */
package ui.filter.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brarivia.brarivia.R

/**
 * With count 3, taps report 4 or 2; isActive is false only when the count is exactly 1.
 */
@Composable
fun BedRoomSelector(count: Int, enabled: Boolean, onValueChanged: (Int) -> Unit) =
    AddOrRemoveItem(text = stringResource(R.string.bedrooms),
        count = count,
        isEnabled = enabled,
        isActive = count != 1,
        onIncrease = { onValueChanged(count + 1) },
        onDecrease = { onValueChanged(count - 1) })
