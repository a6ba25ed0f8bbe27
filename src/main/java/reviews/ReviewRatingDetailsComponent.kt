/*
 * Lists per-category rating details for reviews. Every detail of every header becomes one row,
 * with a localized category label on the left. When the detail carries a rating, the right side
 * shows a progress bar plus the formatted number. Headers whose details are null, and an empty
 * header list, emit nothing. Labels come from ratingDetailTitleRes, which maps known detail ids to
 * string resources, and the bar fill is the rating divided by five. The rows are emitted straight
 * into the caller's scope, so the caller's container stacks them.
 */
package reviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brarivia.brarivia.R
import app.review.ReviewListItem.Header
import app.theme.AppDimens
import app.theme.AppTheme
import app.analytics.TextFormatter.formatOneDecimal as formatRating

/**
 * The given modifier is applied to each detail row rather than to one surrounding container, so
 * padding or sizing set by the caller repeats on every row.
 */
@Composable
fun ReviewRatingDetailsComponent(
    headers: List<Header>,
    modifier: Modifier = Modifier
) {
    for (header in headers) {
        header.ratingDetails?.let { ratingDetails ->
            for (detail in ratingDetails) {
                Column {
                    Row(
                        modifier = modifier
                            .fillMaxWidth()
                            .padding(vertical = AppDimens.paddingMedium),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // An id with no mapped resource, including a null id, gets an empty label,
                        // yet the row is still drawn with its bar and value.
                        val titleRes = ratingDetailTitleRes(detail.id)
                        val title = if (titleRes != null) stringResource(titleRes) else ""
                        Text(
                            text = title,
                            modifier = Modifier
                                .weight(1.5f)
                                .padding(end = AppDimens.paddingMedium),
                            letterSpacing = 1.sp,
                            style = AppTheme.typography.body
                        )

                        // The label's weight of 1.5 and this group's weight of 1.8 split the row's
                        // width, giving the label about 45 percent (1.5 / 3.3) and the bar with
                        // its number about 55 percent. The contents of this group are pushed to
                        // the end.
                        Row(
                            modifier = Modifier.weight(1.8f),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A null rating leaves this group empty, so the row shows only its
                            // label. For example, a rating of 4 fills 4 / 5 = 0.8 of the bar.
                            detail.rating?.let { rating ->
                                val ratingValue = rating.toFloat()
                                // Ratings are out of 5
                                LinearProgressIndicator(
                                    progress = ratingValue / 5f,
                                    modifier = Modifier
                                        .padding(end = AppDimens.paddingMedium)
                                        .width(130.dp)
                                        .height(6.dp)
                                        .clip(RoundedCornerShape(24.dp)),
                                    color = AppTheme.colors.primary
                                )
                                Text(
                                    text = formatRating(ratingValue).toString(),
                                    modifier = Modifier.padding(start = AppDimens.paddingSmall),
                                    fontWeight = FontWeight.SemiBold,
                                    maxLines = 1,
                                    style = AppTheme.typography.body
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Label resource for a rating detail id, or null for an unknown id. */
fun ratingDetailTitleRes(id: String?): Int? = when (id) {
    "ACCOMMODATION" -> R.string.offer_rating_detail_accommodation
    "FURNISHINGS" -> R.string.offer_rating_detail_furnishings
    "LOCATION" -> R.string.offer_rating_detail_location
    "HOST" -> R.string.host
    "PRICE" -> R.string.offer_rating_detail_price
    "DESCRIPTION" -> R.string.offer_rating_detail_description
    "EXTERNAL_IMPRESSION" -> R.string.offer_rating_detail_external_impression
    "LOCAL_SERVICE" -> R.string.rating_detail_local_service
    "CLEANLINESS" -> R.string.offer_rating_detail_cleanliness
    else -> null
}
