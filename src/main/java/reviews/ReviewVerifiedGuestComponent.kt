/*
 * Draws a single verified-guests line: a verified badge icon followed by the matching label,
 * vertically centred in a row that wraps its content after any modifier the caller passes in.
 */
package reviews

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Verified
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brarivia.brarivia.R
import app.theme.AppDimens
import app.theme.AppTheme

@Composable
fun ReviewVerifiedGuestComponent(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.wrapContentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Size is applied before the start padding, so the padding sits inside the 20 dp box and
        // the drawn badge is narrower by paddingExtraSmall.
        Icon(
            imageVector = Icons.Filled.Verified,
            contentDescription = stringResource(R.string.from_verified_guests),
            modifier = Modifier
                .size(20.dp)
                .padding(start = AppDimens.paddingExtraSmall),
            tint = AppTheme.colors.primary
        )
        // Filling the width lets the label take whatever width the row has left after the icon,
        // with small padding on both sides.
        Text(
            text = stringResource(R.string.from_verified_guests),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = AppDimens.paddingSmall, end = AppDimens.paddingSmall),
            style = AppTheme.typography.body
        )
    }
}
