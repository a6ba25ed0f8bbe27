/*
 * Draws the filled close icon with a localized description for accessibility and the app's icon
 * tint; FilterScreenSingletons.lambda2 calls it.
 */
package ui.filter.composable

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import com.brarivia.brarivia.R

internal object CloseIcon {
    @Composable
    fun content() {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(R.string.close),
            tint = AppColors.icon(),
        )
    }
}
