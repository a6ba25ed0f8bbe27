/*
 * Draws one amenity row: the name, an optional one-line detail text, and a faint divider below.
 * The row has horizontal padding and small spacers above and below its text.
 */
package amenities.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.presentation.AmenityPresentationItem
import app.theme.AppColors
import app.theme.AppDimens
import androidx.compose.foundation.isSystemInDarkTheme
import modifiers.coloredShadow

@Composable
fun AmenityRowItem(presentationItem: AmenityPresentationItem.AmenityPresentationItemRow) {
    // The detail text color follows the system dark-theme setting rather than the app theme.
    val textColor = if (isSystemInDarkTheme())
        AppColors.rowTextDark
    else
        AppColors.rowTextLight
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.padding(
            horizontal = AppDimens.spacingMedium,
            vertical = 0.dp
        )
    ) {
        Spacer(modifier = Modifier.height(AppDimens.spacingSmall))
        Text(
            text = presentationItem.name,
            maxLines = 1
        )
        val details = presentationItem.details
        // Null and empty details are both skipped, along with the medium spacer above them, so
        // rows without details come out shorter.
        if (!details.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(AppDimens.spacingMedium))
            Text(text = details, color = textColor, maxLines = 1)
        }
        Spacer(modifier = Modifier.height(AppDimens.spacingSmall))
        // The divider is 1dp high, drawn at 20% opacity, with a colored shadow in the divider
        // color.
        Divider(
            modifier = Modifier
                .height(1.dp)
                .alpha(0.2f)
                .coloredShadow(AppColors.divider)
        )
    }
}
