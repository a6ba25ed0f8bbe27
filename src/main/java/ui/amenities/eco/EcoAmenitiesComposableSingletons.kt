/*
 * Keeps two fixed composable lambdas as single shared instances: one draws a text and the other a
 * close icon.
 */
package ui.amenities.eco

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.brarivia.brarivia.R

object EcoAmenitiesComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        Text(text = "")
    }

    /**
     * The icon's description comes from R.string.close, and its tint follows the theme's onSurface
     * color.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(id = R.string.close),
            tint = AppTheme.colors.onSurface
        )
    }
}
