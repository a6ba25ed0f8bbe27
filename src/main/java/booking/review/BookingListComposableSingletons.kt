/*
 * Holds one shared composable that draws a fixed row of five star icons tinted with the theme's
 * text colour, which the pending-review card passes in as ready-made content.
 */
package booking.review

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

internal object BookingListComposableSingletons {

    /**
     * Stored once on the object, so every use of this property hands over the same lambda
     * instance.
     */
    val lambda: @Composable () -> Unit = {
        Row( ) {
            // The range 1..5 is inclusive, so five stars are drawn, and the index feeds each
            // star's accessibility label, from Rating 1 to Rating 5.
            for (index in 1..5) {
                // Padding comes before width, so each star takes 32dp plus 4dp on its end, and the
                // row spans 5 × 36 = 180dp.
                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = "Rating $index",
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 4.dp,
                        bottom = 0.dp,
                    ).width(32.dp),
                    tint = AppTheme.colors.text
                )
            }
        }
    }
}
