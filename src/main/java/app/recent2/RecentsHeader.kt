/*
 * Draws the single-line title above the recents strip, inset by the same AppDimens paddings as the
 * cards below it.
 */
package app.recent2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens
import com.brarivia.brarivia.R

@Composable
fun RecentsHeader(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, so these insets are added inside any size it sets.
    Row(
        modifier.padding(
            horizontal = AppDimens.horizontalPadding(),
            vertical = AppDimens.verticalPadding(),
        ),
    ) {
        // With maxLines = 1, a long translation is cut off instead of wrapping.
        Text(
            text =
                stringResource(
                    id = R.string.home_pick_up_where_you_left_off,
                ),
            maxLines = 1,
            style = MaterialTheme.typography.h5,
        )
    }
}
