/*
 * Draws the localized reset text in the theme's primary color and button style;
 * FilterBottomBarSingletons.lambda1 calls it, passing its row scope.
 */
package ui.filter.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.brarivia.brarivia.R

internal object ResetLabel {
    @Composable
    fun content(
        rowScope: RowScope
    ) {
        Text(
            text = stringResource(R.string.reset),
            color = AppTheme.colors.primary,
            style = AppTheme.typography.button,
        )
    }
}
