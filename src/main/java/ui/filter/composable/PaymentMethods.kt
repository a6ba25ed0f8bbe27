/*
 * Shows the payment-method filter as a full-width section, with the item's title resource as its
 * header and a multi-selection list of the item's payment methods, marked against the methods
 * currently held in the filter state.
 */
package ui.filter.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.search.filter.FilterActions
import app.filter.FilterItem
import app.filter.FilterViewState

@Composable
internal fun PaymentMethods(
    filterV2: FilterItem.PaymentMethod,
    filterState: FilterViewState,
    actions: FilterActions
) {
    // A null selection is treated as empty. Each toggle reports the method's id and name through
    // the change action, then calls refresh, so results update on every tap.
    FilterSection(
        modifier = Modifier.fillMaxWidth(),
        header = {
            Text(
                text = stringResource(filterV2.title),
            )
        },
        content = {
            MultiSelectionComponent(
                items = filterV2.paymentMethods,
                selectedItems = filterState.paymentMethods.orEmpty(),
                onToggle = {
                    actions.onPaymentMethodChanged(it.id, it.name)
                    actions.onRefresh()
                }
            )
        }
    )
}
