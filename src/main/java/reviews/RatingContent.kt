/*
 * Composable function object that emits a review entry's rating and publication date into whatever
 * layout invokes it, with no wrapping layout of its own, so the caller arranges the pieces. It
 * holds the entry and the date colour as fields, so the caller can pass it around as a plain
 * value.
 */
package reviews

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import widget.RatingBar as RatingStars
import app.review.ReviewListItem.Text as ReviewListItem
import numbers.roundRating
import app.theme.AppDimens
import app.theme.AppTheme
import app.analytics.TextFormatter.formatOneDecimal as formatRating

class RatingContent(
    private val item: ReviewListItem,
    private val dateColor: Color
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A null rating drops both the star bar and the number, leaving only the date. The float
        // is computed once so both show the same value.
        item.rating?.let { rating ->
            val ratingValue = rating.toFloat()
            RatingStars(
                roundRating(ratingValue),
                Modifier
                    .padding(start = AppDimens.paddingExtraSmall)
                    .height(13.dp),
                MaterialTheme.colors.onPrimary,
                MaterialTheme.colors.onPrimary
            )
            Text(
                text = formatRating(ratingValue).toString(),
                modifier = Modifier.padding(start = AppDimens.paddingExtraSmall),
                style = AppTheme.typography.body
            )
        }

        Text(
            text = item.publishedAt,
            modifier = Modifier.padding(start = AppDimens.paddingSmall),
            color = dateColor,
            style = AppTheme.typography.body
        )
    }
}
