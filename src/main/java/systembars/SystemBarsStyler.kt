/*
 * Styles the status and navigation bars together. The default setSystemBarsColor works out whether
 * dark icons are needed and then calls the two abstract setters, status bar first. Each setter
 * gets the transform to use when dark icons cannot be shown on a light color.
 */
package systembars

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance

interface SystemBarsStyler {
    /**
     * The icon choice comes from luminance: white (1.0) gives dark icons, while black (0.0), or
     * exactly 0.5, gives light ones.
     */
    fun setSystemBarsColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > 0.5f,
        isNavigationBarContrastEnforced: Boolean = true,
        transformColorForLightContent: (Color) -> Color = defaultLightContentTransform,
    ) {
        setStatusBarColor(color, darkIcons, transformColorForLightContent)
        setNavigationBarColor(color, darkIcons, isNavigationBarContrastEnforced, transformColorForLightContent)
    }

    fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color,
    )

    fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color,
    )
}

/**
 * Light colours get a translucent black scrim where the system cannot draw dark icons on them,
 * so light icons stay readable.
 */
private val defaultLightContentTransform: (Color) -> Color = { original ->
    Color(0f, 0f, 0f, 0.3f).compositeOver(original)
}
