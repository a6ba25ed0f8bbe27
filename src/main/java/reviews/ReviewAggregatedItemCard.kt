/*
 * Lays out the provider's short name, verified-review count and rating in a column beside the
 * provider's logo. The logo is chosen from the provider id, and a tap hands the item's link to
 * navigateToProvider.
 */
package reviews

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.TextFormatter
import app.review.ReviewListItem
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppTheme
import com.brarivia.brarivia.R

/**
 * Card for the reviews a provider collected (provider, rating, number of verified reviews), as the
 * aggregated row of the review list shows it. A tap opens the provider's reviews; without a link
 * it does nothing.
 */
@Composable
fun ReviewAggregatedItemCard(
    reviewListItem: ReviewListItem.Aggregated,
    navigateToProvider: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // A flat card: elevation 0 with a half-transparent border instead of a shadow.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable { reviewListItem.link?.let(navigateToProvider) },
        shape = RoundedCornerShape(AppDimens.cornerRadius),
        border = BorderStroke(1.dp, color = AppColors.cardBorder.copy(alpha = 0.5f)),
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier.padding(AppDimens.padding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the texts all the width the logo leaves, which pushes the logo to
            // the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = reviewListItem.provider.shortName, style = AppTheme.typography.title)
                // The count fills the string's placeholder. This is a plain string, not a plural
                // resource, so the wording stays the same for any count.
                Text(
                    text = stringResource(R.string.verified_reviews, reviewListItem.count),
                    style = AppTheme.typography.body
                )
                // A null rating shows as zero, as in the review list.
                Text(
                    text = TextFormatter.formatOneDecimal(reviewListItem.rating ?: 0f),
                    style = AppTheme.typography.body
                )
            }
            // Two known provider ids have their own logo, and any other id gets the else-branch
            // logo, so the card always shows an image. The short name doubles as the content
            // description that screen readers announce.
            Image(
                painter = painterResource(
                    when (reviewListItem.provider.id) {
                        "BOOKINGCOM" -> R.drawable.ic_booking_com_logo
                        "BOOKIPLY" -> R.drawable.ic_bookiply_logo
                        else -> R.drawable.ic_hrs_logo_v2
                    }
                ),
                contentDescription = reviewListItem.provider.shortName,
                modifier = Modifier.height(24.dp)
            )
        }
    }
}
