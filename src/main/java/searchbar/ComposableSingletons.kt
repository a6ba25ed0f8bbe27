/*
 * Holds one shared composable row-content lambda for a search button label: the localized search
 * string in the theme's button typography and onPrimary color, cut to a single ellipsized line.
 */
package searchbar

import app.theme.AppTheme
import com.brarivia.brarivia.R
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier

internal object ComposableSingletons {
    /**
     * Because it is defined once in an object, every caller gets the same lambda instance rather
     * than a new one per composition.
     */
    val `skiButtonLambda-1`: @Composable RowScope.() -> Unit = {
                val modifier = Modifier.wrapContentSize()
                val text = stringResource(R.string.search)
                val theme = AppTheme
                val textStyle = theme.typography.button
                Text(
                    text, modifier, theme.colors.onPrimary,
                    overflow = TextOverflow.Ellipsis, maxLines = 1, style = textStyle
                )
    }
}
