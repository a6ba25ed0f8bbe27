/*
 * Shows a horizontally scrolling row of filter chips, one per review sort order. The chosen order
 * is kept in saveable local state, starting at DATE_DSC, and each chip compares its own order with
 * that state to decide whether it shows as selected. Tapping a different chip updates the state
 * and then passes the order to sortBy, so the caller only hears about real changes.
 */
package app.review.list

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.review.ReviewsPager
import app.theme.AppDimens
import com.brarivia.brarivia.R

/**
 * One chip per review sort order, newest first, which is also the order the reviews start in.
 * Selecting a chip reports its order; the selected chip stays selected when tapped again.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReviewOrderChipGroup(
    sortBy: (ReviewsPager.SortOrder) -> Unit,
    modifier: Modifier = Modifier
) {
    // rememberSaveable keeps the choice across recomposition and activity recreation, so after a
    // rotation the selected chip still matches the order already applied.
    var selected by rememberSaveable { mutableStateOf(ReviewsPager.SortOrder.DATE_DSC) }
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = AppDimens.horizontalPadding()),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall)
    ) {
        // Each pair gives a chip's sort order and the string resource for its label.
        sortOrderLabels.forEach { (order, label) ->
            FilterChip(
                selected = order == selected,
                onClick = {
                    if (order != selected) {
                        // The state changes before the callback runs. Tapping the chip that is
                        // already selected does nothing, so the same order is never requested
                        // twice in a row.
                        selected = order
                        sortBy(order)
                    }
                },
                label = { Text(text = stringResource(label)) }
            )
        }
    }
}

/**
 * The order of this list is the on-screen chip order, from left to right.
 */
private val sortOrderLabels = listOf(
    ReviewsPager.SortOrder.DATE_DSC to R.string.review_sort_newest,
    ReviewsPager.SortOrder.DATE_ASC to R.string.review_sort_oldest,
    ReviewsPager.SortOrder.RATING_DSC to R.string.review_sort_best_rated,
    ReviewsPager.SortOrder.RATING_ASC to R.string.review_sort_worst_rated,
)
