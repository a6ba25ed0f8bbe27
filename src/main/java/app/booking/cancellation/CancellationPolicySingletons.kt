/*
 * Supplies shared composable lambdas for slots in the cancellation policy UI: an empty text, a
 * close icon, a cancel-booking row and a lambda that emits nothing. Because they are vals on an
 * object, each property returns the same lambda instance wherever it is read.
 */
package app.booking.cancellation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.brarivia.brarivia.R
import app.theme.AppDimens
import app.theme.AppTheme
import androidx.compose.material.icons.filled.Cancel

object CancellationPolicySingletons {

    /**
     * Still emits a Text node with no characters, unlike placeholderLambda, which emits nothing at
     * all.
     */
    val emptyTextLambda: @Composable () -> Unit = {
        Text(
            text = ""
        )
    }

    /**
     * Tinted from the theme, with a localized description for accessibility.
     */
    val closeButtonLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(R.string.close),
            tint = AppTheme.colors.iconTint
        )
    }

    /**
     * The RowScope receiver means it fits only slots whose content runs in a row, laying out icon,
     * gap and label side by side.
     */
    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Cancel,
            contentDescription = stringResource(R.string.cancel)
        )
        Spacer(
            modifier = Modifier.padding(horizontal = AppDimens.spacing())
        )
        Text(
            text = stringResource(R.string.booking_detail_cancel_this_booking),
            color = Color.Black
        )
    }

    val placeholderLambda: @Composable () -> Unit = {
    }
}
