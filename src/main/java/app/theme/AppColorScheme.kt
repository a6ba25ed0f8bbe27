/*
 * Colour palette handed down through the theme. AppTheme picks lightAppColors or darkAppColors,
 * provides it to the composition and copies its base roles into the Material colours. The role
 * names declared in the body alias a base colour, so a screen that uses text or cardBackground
 * follows the current scheme without needing its own constructor argument.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Theme colours read through AppTheme.colors. The constructor takes the base roles; the other
 * members name the role each caller asks for and map onto them.
 */
@Immutable
class AppColorScheme(
    val primary: Color,
    val onPrimary: Color,
    val secondary: Color,
    val accent: Color,
    val background: Color,
    val surface: Color,
    val onSurface: Color,
    val contentSecondary: Color,
    val outline: Color,
    val border: Color,
    val error: Color,
    val iconBackground: Color,
    val ecoBadgeBackground: Color,
) {
    /**
     * These getters read the base colour on every access, so they always agree with their scheme:
     * text, icon and onBackground all resolve to onSurface.
     */
    val onBackground: Color get() = onSurface
    val onSecondary: Color get() = contentSecondary
    val text: Color get() = onSurface
    val textSecondary: Color get() = contentSecondary
    val textAccentColor: Color get() = primary
    val textButton: Color get() = primary
    val buttonText: Color get() = primary
    val icon: Color get() = onSurface
    val iconColor: Color get() = onSurface
    val iconTint: Color get() = contentSecondary
    val toolbarBackground: Color get() = surface
    val toolbarContent: Color get() = onSurface
    val cardBackground: Color get() = surface
    val highlight: Color get() = primary
    val dot: Color get() = primary
    val handle: Color get() = border
    val handleBackground: Color get() = border
    val newBadgeBackground: Color get() = primary
    val onNewBadge: Color get() = onPrimary
    /**
     * These four are initialised to the same value in every instance, so they do not change
     * between light and dark.
     */
    val ratingStar: Color = Color(0xFFFFB400)
    val likedIcon: Color = Color(0xFFFF6064)
    val badge: Color = Color(0xFFFF6064)
    val onBadge: Color = Color.White
}

/**
 * Light scheme. LocalAppColors also returns it when no AppTheme encloses the caller.
 */
val lightAppColors = AppColorScheme(
    primary = Color(0xFF00677F),
    onPrimary = Color.White,
    secondary = Color(0xFF4F6D7A),
    accent = AccentColor,
    background = Color.White,
    surface = Color.White,
    onSurface = ColorPrimaryDark,
    contentSecondary = ColorSecondaryDark,
    outline = Color(0xFF70787C),
    border = Color(0xFFBFC8CC),
    error = Color(0xFFBA1A1A),
    iconBackground = Color(0xFFE1F3F8),
    ecoBadgeBackground = Color(0xFFE3F4E1),
)

val darkAppColors = AppColorScheme(
    primary = Color(0xFF5CD5FB),
    onPrimary = Color(0xFF003543),
    secondary = Color(0xFFA9CAD8),
    accent = Color(0xFFFFB95C),
    background = Color(0xFF191C1D),
    surface = Color(0xFF202124),
    onSurface = ColorPrimaryLight,
    contentSecondary = ColorSecondaryLight,
    outline = Color(0xFF8A9296),
    border = Color(0xFF40484C),
    error = Color(0xFFFFB4AB),
    iconBackground = Color(0xFF1D3640),
    ecoBadgeBackground = Color(0xFF1F3A22),
)
