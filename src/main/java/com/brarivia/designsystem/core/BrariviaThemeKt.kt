package com.brarivia.designsystem.core

import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local, so changing the provided colors recomposes the whole subtree under the provider.
 * Outside any provider, reads fall back to a fresh light palette.
 */
val LocalBrariviaColors = staticCompositionLocalOf { brariviaLightColors() }

/**
 * Provides [colors] through [LocalBrariviaColors] and applies the Material theme to [content].
 * Parameters left out fall back to the currently provided theme values.
 */
@Composable
fun BrariviaDefaultTheme(
    colors: BrariviaColors = BrariviaTheme.brariviaColors,
    colorScheme: ColorScheme = MaterialTheme.colorScheme,
    shapes: Shapes = MaterialTheme.shapes,
    typography: Typography = MaterialTheme.typography,
    content: @Composable () -> Unit
) {
    // The Brarivia colors are provided outside MaterialTheme, so content sees both the custom
    // palette and the Material scheme.
    CompositionLocalProvider(
        LocalBrariviaColors provides colors
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
            shapes = shapes,
            typography = typography,
            content = content
        )
    }
}
