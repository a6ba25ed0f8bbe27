/*
 * Builds the rating filter section, with the title resource as its header and a Rating list
 * showing the selected rating and the without-rating flag. Each selection updates state through
 * FilterActions and then calls onRefresh, so the refresh always follows the change.
 */
package ui.filter.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.filter.FilterItem
import app.filter.FilterViewState
import app.search.filter.FilterActions

@Composable
fun RatingSection(
    filterV2: FilterItem.Rating,
    filterState: FilterViewState,
    actions: FilterActions,
) {
    FilterSection(
        modifier = Modifier.fillMaxWidth(),
        header = {
            Text(stringResource(filterV2.title))
        },
        content = {
            Rating(
                items = filterV2.ratings,
                selectedRating = filterState.rating,
                isChecked = filterState.withoutRating ?: false,
                onRatingSelect = { ratingId ->
                    // Id 0.0 stands for the "without rating" option, which toggles
                    if (ratingId.id == 0.0) {
                        // A null flag counts as false, so the first tap sets it to true.
                        actions.onWithoutRatingChanged(!(filterState.withoutRating ?: false))
                    } else {
                        // Any other id, such as 4.0, becomes the selected rating.
                        actions.onRatingChanged(ratingId.id)
                    }
                    actions.onRefresh()
                }
            )
        }
    )
}
