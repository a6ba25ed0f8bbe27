/*
 * Constant colours that are read outside the theme. Some reuse values from Color.kt and others are
 * literals, and functions are provided for callers that use call syntax. Light and dark variants
 * are separate members.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Fixed colours that do not follow the theme; callers choose the dark or light variant themselves.
 */
object AppColors {
    val divider = DividerColor
    val dividerColor = DividerColor
    val surface = Color(0xFFFFFFFF)
    /**
     * Computed once, when the object is first initialised, from borderColor in Color.kt.
     */
    val border = borderColor()
    val cardBorder = Color(0xFFBFC8CC)
    val positive = PositiveColor
    val error = Color(0xFFBA1A1A)
    val secondaryTextLight = Color(0xFF5F6368)
    val secondaryTextDark = Color(0xFFBDC1C6)
    val cardTextLight = Color(0xFF191C1D)
    val cardTextDark = Color(0xFFE1E3E4)
    val rowTextLight = Color(0xFF191C1D)
    val rowTextDark = Color(0xFFE1E3E4)

    fun divider(): Color = divider
    fun gray(): Color = NeutralGray
    fun icon(): Color = Color(0xFF191C1D)
    fun iconTint(): Color = Color(0xFF5F6368)
    fun textPrimary(): Color = Color(0xFF191C1D)
    fun textSecondary(): Color = Color(0xFF5F6368)
    fun card(): Color = Color(0xFFFFFFFF)
    fun cardDark(): Color = Color(0xFF202124)
    fun placeholder(): Color = Color(0xFFE0E0E0)
    fun bannerTextLightTheme(): Color = Color(0xFF191C1D)
    fun bannerTextDarkTheme(): Color = Color(0xFFE1E3E4)

    // ARGB values for CancellationFeeColor.
    fun grey(): Long = 0xFF9A989B
    /**
     * Returned as Long rather than Color, so callers build the Color from the raw value
     * themselves.
     */
    fun red(): Long = 0xFFFF6064
    fun green(): Long = 0xFF038600
    fun yellow(): Long = 0xFFFF9A1F
    fun redVariant(): Long = 0xFFFB747D
}
