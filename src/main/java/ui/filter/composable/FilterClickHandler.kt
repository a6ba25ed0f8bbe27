/*
 * Wraps FilterActions as a function value, so clicking an active filter removes it through
 * onRemoveActiveFilter.
 */
package ui.filter.composable

import app.search.filter.FilterActions
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter

// Filter click handler for composer
class FilterClickHandler(private val actions: FilterActions): (PossibleActiveFilter) -> Unit {

    fun onFilterSelected(filter: PossibleActiveFilter) {
        actions.onRemoveActiveFilter(filter)
    }

    override fun invoke(item: PossibleActiveFilter) {
        this.onFilterSelected(item)
    }
}
