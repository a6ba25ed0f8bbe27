/*
 * Reads the statistics from the view state and lays them out in one vertically centred row. The
 * number shows the average unrounded to one decimal, while the stars use the average rounded to
 * the nearest half.
 */
package reviews

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import app.review.ReviewsViewState
import app.theme.AppDimens
import app.theme.AppTheme
import com.brarivia.brarivia.R
import com.brarivia.designsystem.composable.RatingBar
import numbers.roundRating
import app.analytics.TextFormatter.formatOneDecimal as formatRating

/**
 * The average rating as a number and as stars, followed by the number of reviews. Without an
 * average rating only the count is shown.
 */
@Composable
fun ReviewHeaderComponent(
    reviewsViewState: ReviewsViewState,
    modifier: Modifier = Modifier
) {
    val statistics = reviewsViewState.statistics
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        statistics.averageRating?.let { rating ->
            Text(
                text = formatRating(rating).toString(),
                style = AppTheme.typography.titleLarge
            )
            // For example, 3.7 is written as text but drawn as 3.5 stars: doubled it is 7.4, which
            // rounds to 7, and halving that gives 3.5.
            RatingBar(
                rating = roundRating(rating),
                modifier = Modifier.padding(horizontal = AppDimens.paddingSmall)
            )
        }
        // reviewCount is passed twice: first to choose the plural form, then as the format
        // argument shown in the text.
        Text(
            text = pluralStringResource(R.plurals.reviews_count, statistics.reviewCount, statistics.reviewCount),
            style = AppTheme.typography.body
        )
    }
}
