/*
 * Wraps content in its own AppTheme, so each section follows the system dark setting, and in a
 * Material 3 Surface whose content colour is the scheme's onSurface.
 */
package app.theme

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/**
 * Root of a Compose section: applies AppTheme and draws the section on the surface colour, or on
 * the light primary tint for a premium card.
 */
@Composable
fun Card(
    isPremiumCard: Boolean = false,
    content: @Composable () -> Unit
) {
    AppTheme {
        Surface(
            color = if (isPremiumCard) AppTheme.colors.iconBackground else AppTheme.colors.surface,
            contentColor = AppTheme.colors.onSurface,
            content = content
        )
    }
}
