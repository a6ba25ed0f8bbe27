/*
 * Reads both texts through OfferTextFormatter and stacks them with medium horizontal padding.
 * Until an offer arrives, the composable emits nothing at all and so takes no space.
 */
package offer.header.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics.OfferTextFormatter
import app.theme.AppDimens
import app.theme.AppTheme
import com.brarivia.brarivia.model.search.Offer

/**
 * Header of the offer page: the offer's name with its location below. Nothing is drawn while the
 * offer is not loaded.
 */
@Composable
fun OfferHeaderComponent(offer: Offer?, modifier: Modifier = Modifier) {
    if (offer == null) return
    Column(modifier = modifier.padding(horizontal = AppDimens.medium)) {
        // A null display name becomes an empty string, so the heading line is still laid out.
        Text(
            text = OfferTextFormatter.getDisplayName(offer).orEmpty(),
            style = AppTheme.typography.heading,
            color = AppTheme.colors.onSurface
        )
        // Without a location, the second line is left out rather than drawn empty.
        OfferTextFormatter.getLocationName(offer)?.let { location ->
            Text(
                text = location,
                style = AppTheme.typography.body2,
                color = AppTheme.colors.onSurface
            )
        }
    }
}
