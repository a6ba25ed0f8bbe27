/*
 * Fixed color constants for a light and a dark Material-style scheme, paired by role through the
 * md_theme_light and md_theme_dark names, followed by the separate app colors that BrariviaColors
 * holds. Each literal is read as 0xAARRGGBB, so the first byte is opacity and 0xFF means fully
 * opaque. Every value is a top-level constant, so changing one changes it for every screen that
 * reads it.
 */
package com.brarivia.designsystem.core

import androidx.compose.ui.graphics.Color

val md_theme_light_primary = Color(0xFF00677F)

val md_theme_light_onPrimary = Color(0xFFFFFFFF)

val md_theme_light_primaryContainer = Color(0xFFB6EAFF)

val md_theme_light_onPrimaryContainer = Color(0xFF001F28)

val md_theme_light_secondary = Color(0xFF00677E)

val md_theme_light_onSecondary = Color(0xFFFFFFFF)

val md_theme_light_secondaryContainer = Color(0xFFB4EBFF)

val md_theme_light_onSecondaryContainer = Color(0xFF001F27)

val md_theme_light_tertiary = Color(0xFFFBFCFD)

val md_theme_light_onTertiary = Color(0xFF191C1D)

val md_theme_light_tertiaryContainer = Color(0xFF00677F)

val md_theme_light_onTertiaryContainer = Color(0xFF191C1D)

val md_theme_light_error = Color(0xFFBA1A1A)

val md_theme_light_errorContainer = Color(0xFFFFDAD6)

val md_theme_light_onError = Color(0xFFFFFFFF)

val md_theme_light_onErrorContainer = Color(0xFF410002)

val md_theme_light_background = Color(0xFFFFFFFF)

val md_theme_light_onBackground = Color(0xFF191C1D)

val md_theme_light_surface = Color(0xFFFBFCFE)

val md_theme_light_onSurface = Color(0xFF191C1D)

val md_theme_light_surfaceVariant = Color(0xFFDBE4E8)

/**
 * Unlike the other on-colors, this one carries its own alpha byte 0x99, which is 153 of 255 or
 * about 0.6, so it draws partly see-through; a later withAlpha call would replace that alpha
 * rather than combine with it.
 */
val md_theme_light_onSurfaceVariant = Color(0x99484848)

val md_theme_light_outline = Color(0xFF70787C)

val md_theme_light_inverseOnSurface = Color(0xFFEFF1F2)

val md_theme_light_inverseSurface = Color(0xFF2E3132)

val md_theme_light_inversePrimary = Color(0xFF5CD5FB)

val md_theme_light_shadow = Color(0xFF000000)

/**
 * Light surfaceTint is the same white as light background, whereas the dark tint equals dark
 * primary.
 */
val md_theme_light_surfaceTint = Color(0xFFFFFFFF)

val md_theme_light_outlineVariant = Color(0xFFBFC8CC)

val md_theme_light_scrim = Color(0xFF000000)

val md_theme_dark_primary = Color(0xFF5CD5FB)

val md_theme_dark_onPrimary = Color(0xFF003543)

val md_theme_dark_primaryContainer = Color(0xFF004E60)

val md_theme_dark_onPrimaryContainer = Color(0xFFB6EAFF)

val md_theme_dark_secondary = Color(0xFF5AD5F9)

val md_theme_dark_onSecondary = Color(0xFF003542)

val md_theme_dark_secondaryContainer = Color(0xFF004E5F)

val md_theme_dark_onSecondaryContainer = Color(0xFFB4EBFF)

val md_theme_dark_tertiary = Color(0xFF202123)

val md_theme_dark_onTertiary = Color(0xFFE1E3E4)

val md_theme_dark_tertiaryContainer = Color(0xFFFBFCFE)

val md_theme_dark_onTertiaryContainer = Color(0xFFE1E3E4)

val md_theme_dark_error = Color(0xFFFFB4AB)

val md_theme_dark_errorContainer = Color(0xFF93000A)

val md_theme_dark_onError = Color(0xFF690005)

val md_theme_dark_onErrorContainer = Color(0xFFFFDAD6)

val md_theme_dark_background = Color(0xFF191C1D)

val md_theme_dark_onBackground = Color(0xFFE1E3E4)

val md_theme_dark_surface = Color(0xFF202124)

val md_theme_dark_onSurface = Color(0xFFE1E3E4)

val md_theme_dark_surfaceVariant = Color(0xFF40484C)

val md_theme_dark_onSurfaceVariant = Color(0xFFBFC8CC)

val md_theme_dark_outline = Color(0xFF8A9296)

val md_theme_dark_inverseOnSurface = Color(0xFF191C1D)

val md_theme_dark_inverseSurface = Color(0xFFE1E3E4)

val md_theme_dark_inversePrimary = Color(0xFF00677F)

val md_theme_dark_shadow = Color(0xFF000000)

val md_theme_dark_surfaceTint = Color(0xFF5CD5FB)

val md_theme_dark_outlineVariant = Color(0xFF40484C)

val md_theme_dark_scrim = Color(0xFF000000)

/**
 * Apart from gray, which has a light and a dark value, each app color below is a single value with
 * no per-theme variant.
 */
val grayLight = Color(0xFF616161)

val grayDark = Color(0xFFEEEEEE)

val appGreen = Color(0xFF038600)

val appRed = Color(0xFFFF6064)

val appRedVariant = Color(0xFFFB747D)

val appYellow = Color(0xFFFF9A1F)

val appGrey = Color(0xFF9A989B)

val appBlue = Color(0xFFCCD9DB)

/**
 * Alpha byte 0x4C is 76 of 255, about 0.3, so this is a translucent black.
 */
val appShadow = Color(0x4C000000)

val appDimGrey = Color(0xFFEAE5E0)

val appDarkGrey = Color(0xFF353639)
