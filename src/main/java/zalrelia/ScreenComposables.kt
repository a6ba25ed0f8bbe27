/*
 * Holds reusable composable slot lambdas: an empty text placeholder, and a close icon that is
 * tinted with the app theme and labelled from a string resource for accessibility.
 */
package zalrelia

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brarivia.brarivia.R
import app.theme.AppTheme

internal object ScreenComposables {

    val emptyText: @Composable () -> Unit = {
        Text(text = "")
    }

    val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(R.string.close),
            tint = AppTheme.colors.icon
        )
    }
}
