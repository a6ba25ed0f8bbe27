/*
 * Holds the label content for the bottom bar's reset and apply buttons. Each is a RowScope
 * composable lambda that is passed straight into a button's content slot.
 */
package zalrelia

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brarivia.brarivia.R
import app.theme.AppTheme

internal object BottomBarComposables {

    val resetButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.reset),
            style = AppTheme.typography.button,
            color = AppTheme.colors.textButton
        )
    }

    /**
     * Takes its colour from the Material theme's onSurface, unlike the reset label, which uses the
     * app theme.
     */
    val applyButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.apply),
            color = MaterialTheme.colors.onSurface
        )
    }
}
