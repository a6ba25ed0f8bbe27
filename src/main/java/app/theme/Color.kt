/*
 * Top-level colour constants shared by the palettes in AppColorScheme.kt and by AppColors.
 * ColorPrimaryDark and ColorSecondaryDark become the light scheme's onSurface and
 * contentSecondary, and the Light pair fills the same roles in the dark scheme.
 */
package app.theme

import androidx.compose.ui.graphics.Color

// Text colours used by the Material typography sets in AppTypography.kt.
val ColorPrimaryDark = Color(0xFF191C1D)
val ColorSecondaryDark = Color(0xFF5F6368)
val ColorPrimaryLight = Color(0xFFF1F3F4)
val ColorSecondaryLight = Color(0xFFBDC1C6)

// Text colours picked by callers from isSystemInDarkTheme().
val textColorDarkTheme = Color(0xFFBDC1C6)
val textColorLightTheme = Color(0xFF5F6368)

val DividerColor = Color(0xFFE0E0E0)
val ShadowColor = Color(0x4C000000)
val PositiveColor = Color(0xFF038600)
val AccentColor = Color(0xFFFF9A1F)
val NeutralGray = Color(0xFF9A989B)
val ButtonContainerColor = Color(0xFF00677F)
val errorIconColor = Color(0xFFBA1A1A)

fun borderColor(): Color = Color(0xFFBFC8CC)
