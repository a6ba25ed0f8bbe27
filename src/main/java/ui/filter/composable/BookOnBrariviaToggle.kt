/*
 * Click handler that inverts the express-booking flag and then requests a refresh, in that order.
 */
package ui.filter.composable

import app.filter.FilterViewState
import app.search.filter.FilterActions

internal class BookOnBrariviaToggle(
    private val actions: FilterActions,
    private val viewState: FilterViewState
) : () -> Unit {
    override fun invoke() {
        viewState.onlyExpressBooking.let {
            // A null flag counts as false, so the first tap sends true.
            actions.onBookOnBrariviaChanged(!(it ?: false))
            actions.onRefresh()
        }
    }
}
