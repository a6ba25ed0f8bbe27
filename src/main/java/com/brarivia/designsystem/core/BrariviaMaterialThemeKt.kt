package com.brarivia.designsystem.core

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/**
 * Picks the Brarivia palette and the Material color scheme from the same flag, so both always agree
 * on dark or light.
 */
@Composable
fun BrariviaMaterialTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // brariviaDarkColors and brariviaLightColors are referenced without a call here, unlike the
    // default in LocalBrariviaColors.
    val colors = if (darkTheme) {
        brariviaDarkColors
    } else {
        brariviaLightColors
    }
    val colorScheme = if (darkTheme) {
        darkColorScheme
    } else {
        lightColorScheme
    }
    BrariviaDefaultTheme(
        colors = colors,
        colorScheme = colorScheme,
        shapes = shapes,
        typography = Type.typography,
        content = content
    )
}
