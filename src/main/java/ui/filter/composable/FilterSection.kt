/*
 * Lays out one filter section as a column with 16dp vertical padding: an optional header in the
 * title style, an optional sub-header in the body style at medium content alpha, then the caller's
 * content and an optional divider. Each part is a composable slot, so callers choose which ones
 * appear.
 */
package ui.filter.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun FilterSection(
    modifier: Modifier = Modifier,
    header: (@Composable () -> Unit)? = null,
    subHeader: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
    showDivider: Boolean = true,
) {
    // The padding is appended to the caller's modifier, so it applies after any modifiers already
    // there.
    Column(modifier = modifier.padding(vertical = 16.dp)) {
        if (header != null) {
            Row(modifier = Modifier) {
                ProvideTextStyle(AppTheme.typography.title) {
                    header()
                }
            }
        }
        if (subHeader != null) {
            // The 2dp gap is added only when a sub-header exists.
            Spacer(modifier = Modifier.height(2.dp))
            ProvideTextStyle(AppTheme.typography.body) {
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium, content = subHeader)
            }
        }
        content()
        if (showDivider) {
            // A divider is drawn by default; pass showDivider = false to leave it out.
            Divider(modifier = Modifier.padding(top = 16.dp))
        }
    }
}
