/*
 * Composable function object that emits a reviewer's name, trimmed to one ellipsized line,
 * followed by a verified badge, into the layout of whoever invokes it. A missing name is replaced
 * by the localized verified-guest label.
 */
package reviews

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Verified
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.brarivia.brarivia.R
import app.review.ReviewListItem.Text as ReviewListItem
import app.theme.AppDimens
import app.theme.AppTheme

class VerifiedGuestContent(
    private val item: ReviewListItem
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val guestName = item.name
        // Anonymous reviews are shown as coming from a verified guest
        val name = guestName ?: stringResource(R.string.offer_reviews_verified_guest)

        Text(
            text = name,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.subtitle
        )

        // Because size precedes the start padding, the paddingMedium gap is taken out of the 24 dp
        // box, shrinking the badge instead of widening its slot. The description reuses the
        // fallback label.
        Icon(
            imageVector = Icons.Filled.Verified,
            contentDescription = stringResource(R.string.offer_reviews_verified_guest),
            modifier = Modifier
                .size(24.dp)
                .padding(start = AppDimens.paddingMedium),
            tint = AppTheme.colors.secondary
        )
    }
}
