/*
 * Builds the top of the reviews list in one column: the summary header, a verified-guests caption,
 * a rating breakdown, then the sort chips. It reads reviewItems from the view state and keeps only
 * Header entries to feed the breakdown. sortBy is not called here; it is handed unchanged to
 * ReviewOrderChipGroup.
 */
package app.review.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.review.ReviewListItem
import app.review.ReviewsPager
import app.review.ReviewsViewState
import com.brarivia.brarivia.R
import reviews.ReviewHeaderComponent
import reviews.ReviewRatingDetailsComponent
import app.theme.AppDimens
import app.theme.AppTheme

@Composable
fun ReviewListHeader(
    reviewsViewState: ReviewsViewState,
    sortBy: (ReviewsPager.SortOrder) -> Unit
) {
    Column(
        modifier = Modifier
    ) {
        ReviewHeaderComponent(
            reviewsViewState = reviewsViewState,
            modifier = Modifier.padding(horizontal = AppDimens.horizontalPadding())
        )


        // Padding on all sides of an unsized Spacer gives it a height of twice
        // AppDimens.spacing().
        Spacer(modifier = Modifier.padding(AppDimens.spacing()))

        val fromVerifiedGuestsText = stringResource(R.string.from_verified_guests)

        val textStyle: TextStyle = AppTheme.typography.caption
        // Full width minus the horizontal padding, so the caption lines up with the header above
        // it.
        val textModifier: Modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimens.horizontalPadding())

        Text(
            text = fromVerifiedGuestsText,
            modifier = textModifier,
            style = textStyle
        )

        // Twice sectionSpacing high, for the same reason as the spacer above.
        Spacer(modifier = Modifier.padding(AppDimens.sectionSpacing()))


        // Keeps list order. If there are no Header items, the forEach renders nothing and no
        // breakdown appears.
        val headers = reviewsViewState.reviewItems
            .filterIsInstance<ReviewListItem.Header>()
        headers
            .forEach {
                val ratingDetails = it.ratingDetails

                // Each header with rating details shows the details for the whole header list
                if (ratingDetails?.isNotEmpty() == true) {
                    // The full headers list is passed each time. With two headers that both have
                    // non-empty ratingDetails, this component is drawn twice with the same input.
                    ReviewRatingDetailsComponent(
                        headers,
                        modifier = Modifier
                            .padding(horizontal = AppDimens.horizontalPadding(), vertical = AppDimens.verticalPadding())
                    )
                }
            }

        // Placed last, so the chips sit below any rating breakdown.
        ReviewOrderChipGroup(sortBy = sortBy)
    }
}
