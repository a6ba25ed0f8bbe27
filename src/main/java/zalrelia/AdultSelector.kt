/*
 * Renders the adult-count stepper; the caller holds the count and receives each new value through
 * onValueChanged.
 */
package zalrelia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.brarivia.brarivia.R
import ui.filter.composable.AddOrRemoveItem

@Composable
fun AdultSelector(
    adults: Int,
    canAdd: Boolean,
    onValueChanged: (Int) -> Unit,
) {
    // The remembered lambdas are keyed on adults, so each press reports the current count plus or
    // minus one, e.g. 2 gives 3 or 1.
    AddOrRemoveItem(
        text = stringResource(id = R.string.adults),
        count = adults,
        isEnabled = canAdd,
        isActive = adults > 1,
        onIncrease = remember(onValueChanged, adults) {
            { onValueChanged(adults + 1) }
        },
        onDecrease = remember(onValueChanged, adults) {
            { onValueChanged(adults - 1) }
        }
    )
}
