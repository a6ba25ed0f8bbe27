/*
 * Theme entry point. The AppTheme composable picks the light or dark palette and typography,
 * builds Material colours from the palette, nests the design-system theme and the Material theme,
 * and provides the app composition locals. The AppTheme object reads those locals back, and
 * outside an AppTheme call it yields the light defaults.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.brarivia.designsystem.core.BrariviaMaterialTheme

/**
 * staticCompositionLocalOf does not track readers, so providing a different value recomposes
 * everything inside the provider.
 */
val LocalAppColors = staticCompositionLocalOf { lightAppColors }
val LocalAppTextStyles = staticCompositionLocalOf { AppTextStyles(typography) }

object AppTheme {
    val colors: AppColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    /**
     * Same local as colors, under a second name.
     */
    val colorSystem: AppColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    val typography: AppTextStyles
        @Composable
        @ReadOnlyComposable
        get() = LocalAppTextStyles.current
}

/**
 * Applies the app colours and text styles, together with the Material 3 (design system) and
 * Material themes, light or dark after [darkTheme].
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) darkAppColors else lightAppColors
    // typographyAlt is paired with the dark palette, so the text styles switch along with it.
    val materialTypography = if (darkTheme) typographyAlt else typography
    // Only eight base roles are copied; Material uses its own defaults for the rest, such as
    // secondaryVariant.
    val materialColors = if (darkTheme) {
        darkColors(
            primary = colors.primary,
            onPrimary = colors.onPrimary,
            secondary = colors.secondary,
            background = colors.background,
            onBackground = colors.onBackground,
            surface = colors.surface,
            onSurface = colors.onSurface,
            error = colors.error,
        )
    } else {
        lightColors(
            primary = colors.primary,
            onPrimary = colors.onPrimary,
            secondary = colors.secondary,
            background = colors.background,
            onBackground = colors.onBackground,
            surface = colors.surface,
            onSurface = colors.onSurface,
            error = colors.error,
        )
    }
    BrariviaMaterialTheme(darkTheme = darkTheme) {
        MaterialTheme(colors = materialColors, typography = materialTypography) {
            CompositionLocalProvider(
                LocalAppColors provides colors,
                LocalAppTextStyles provides remember(materialTypography) { AppTextStyles(materialTypography) },
                content = content
            )
        }
    }
}
