/*
 * Renders the filter at a given index as a clickable chip inside a Card. The chip text comes from
 * activeFilterFormatter with the current view state, and a click reports that same filter through
 * onFilterSelected. The function shape matches a lazy list's indexed item content.
 */
package ui.filter.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.filter.FilterViewState
import app.theme.Card
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter

class LazyFilterItems(
    private val filters: List<PossibleActiveFilter>,
    private val filterState: FilterViewState,
    private val onFilterSelected: (PossibleActiveFilter) -> Unit,
): @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val filter = filters.get(index)
        Card {
            // A null formatter result gives an empty chip label.
            showFilterItemChip(
                text = activeFilterFormatter(filter, filterState) ?: "",
                onClickAction = {
                    onFilterSelected(filter)
                }
            )
        }
    }
}
