/*
 * Builds the app's four palettes once, as top-level values. The Material light and dark
 * ColorSchemes are built from the md_theme_light and md_theme_dark constants. The matching
 * BrariviaColors are built from the shared app colours. Every value here is read-only, and any
 * ColorScheme role not listed keeps the Material factory's default for that mode.
 */
package com.brarivia.designsystem.core

import androidx.compose.material3.ColorScheme

/**
 * The palettes BrariviaMaterialTheme picks from: the Material schemes built from the md_theme
 * values and the Brarivia colors built from the app-specific values in ColorKt.
 */
val lightColorScheme: ColorScheme = androidx.compose.material3.lightColorScheme(
    primary = md_theme_light_primary,
    onPrimary = md_theme_light_onPrimary,
    primaryContainer = md_theme_light_primaryContainer,
    onPrimaryContainer = md_theme_light_onPrimaryContainer,
    inversePrimary = md_theme_light_inversePrimary,
    secondary = md_theme_light_secondary,
    onSecondary = md_theme_light_onSecondary,
    secondaryContainer = md_theme_light_secondaryContainer,
    onSecondaryContainer = md_theme_light_onSecondaryContainer,
    tertiary = md_theme_light_tertiary,
    onTertiary = md_theme_light_onTertiary,
    tertiaryContainer = md_theme_light_tertiaryContainer,
    onTertiaryContainer = md_theme_light_onTertiaryContainer,
    background = md_theme_light_background,
    onBackground = md_theme_light_onBackground,
    surface = md_theme_light_surface,
    onSurface = md_theme_light_onSurface,
    surfaceVariant = md_theme_light_surfaceVariant,
    onSurfaceVariant = md_theme_light_onSurfaceVariant,
    surfaceTint = md_theme_light_surfaceTint,
    inverseSurface = md_theme_light_inverseSurface,
    inverseOnSurface = md_theme_light_inverseOnSurface,
    error = md_theme_light_error,
    onError = md_theme_light_onError,
    errorContainer = md_theme_light_errorContainer,
    onErrorContainer = md_theme_light_onErrorContainer,
    outline = md_theme_light_outline,
    outlineVariant = md_theme_light_outlineVariant,
    scrim = md_theme_light_scrim,
)

/**
 * Each role maps to the dark constant of the same name. A role added to the light scheme needs
 * adding here too; otherwise the two modes fall back to different factory defaults for it.
 */
val darkColorScheme: ColorScheme = androidx.compose.material3.darkColorScheme(
    primary = md_theme_dark_primary,
    onPrimary = md_theme_dark_onPrimary,
    primaryContainer = md_theme_dark_primaryContainer,
    onPrimaryContainer = md_theme_dark_onPrimaryContainer,
    inversePrimary = md_theme_dark_inversePrimary,
    secondary = md_theme_dark_secondary,
    onSecondary = md_theme_dark_onSecondary,
    secondaryContainer = md_theme_dark_secondaryContainer,
    onSecondaryContainer = md_theme_dark_onSecondaryContainer,
    tertiary = md_theme_dark_tertiary,
    onTertiary = md_theme_dark_onTertiary,
    tertiaryContainer = md_theme_dark_tertiaryContainer,
    onTertiaryContainer = md_theme_dark_onTertiaryContainer,
    background = md_theme_dark_background,
    onBackground = md_theme_dark_onBackground,
    surface = md_theme_dark_surface,
    onSurface = md_theme_dark_onSurface,
    surfaceVariant = md_theme_dark_surfaceVariant,
    onSurfaceVariant = md_theme_dark_onSurfaceVariant,
    surfaceTint = md_theme_dark_surfaceTint,
    inverseSurface = md_theme_dark_inverseSurface,
    inverseOnSurface = md_theme_dark_inverseOnSurface,
    error = md_theme_dark_error,
    onError = md_theme_dark_onError,
    errorContainer = md_theme_dark_errorContainer,
    onErrorContainer = md_theme_dark_onErrorContainer,
    outline = md_theme_dark_outline,
    outlineVariant = md_theme_dark_outlineVariant,
    scrim = md_theme_dark_scrim,
)

/**
 * Only gray differs between the two BrariviaColors calls: grayLight here and grayDark below. Every
 * app* value is passed unchanged to both builders.
 */
val brariviaLightColors: BrariviaColors = brariviaLightColors(
    gray = grayLight,
    appGreen = appGreen,
    appRed = appRed,
    appRedVariant = appRedVariant,
    appYellow = appYellow,
    appGrey = appGrey,
    appBlue = appBlue,
    appShadow = appShadow,
    appDimGrey = appDimGrey,
    appDarkGrey = appDarkGrey,
)

/**
 * Apart from gray, brariviaDarkColors receives exactly the arguments of the light call. A new app
 * colour has to be added to both calls to keep them in step.
 */
val brariviaDarkColors: BrariviaColors = brariviaDarkColors(
    gray = grayDark,
    appGreen = appGreen,
    appRed = appRed,
    appRedVariant = appRedVariant,
    appYellow = appYellow,
    appGrey = appGrey,
    appBlue = appBlue,
    appShadow = appShadow,
    appDimGrey = appDimGrey,
    appDarkGrey = appDarkGrey,
)
