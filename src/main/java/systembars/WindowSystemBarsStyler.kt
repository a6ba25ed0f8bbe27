/*
 * Applies bar colors to an Android Window through its insets controller. Each setter first asks
 * for the icon appearance, then reads it back. If dark icons were requested but the appearance is
 * not reported light, the color is passed through the transform before being written to the
 * window. A null window means no controller, so every call does nothing.
 */
package systembars

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

class WindowSystemBarsStyler(
    private val view: View,
    private val window: Window?,
) : SystemBarsStyler {

    /**
     * This stays null when the window is null, so the setters below become no-ops.
     */
    private val insetsController = window?.let { WindowCompat.getInsetsController(it, view) }

    override fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        // The appearance has to be set before the check below reads it back; otherwise the check
        // would compare against the previous state.
        setLightStatusBars(darkIcons)

        // Dark icons were requested but not applied, so the color is adjusted instead
        window?.statusBarColor = if (darkIcons && insetsController?.isAppearanceLightStatusBars != true) {
            transformColorForLightContent(color).toArgb()
        } else {
            color.toArgb()
        }
    }

    override fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        setLightNavigationBars(darkIcons)
        // Contrast enforcement is applied before the color, alongside the icon appearance.
        setNavigationBarContrastEnforced(navigationBarContrastEnforced)

        // Dark icons were requested but not applied, so the color is adjusted instead
        window?.navigationBarColor = if (darkIcons && insetsController?.isAppearanceLightNavigationBars != true) {
            transformColorForLightContent(color).toArgb()
        } else {
            color.toArgb()
        }
    }

    fun setNavigationBarContrastEnforced(value: Boolean) {
        // The window property exists only from API 29, so older versions ignore the value without
        // error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window?.isNavigationBarContrastEnforced = value
        }
    }

    fun setLightNavigationBars(value: Boolean) {
        insetsController?.isAppearanceLightNavigationBars = value
    }

    fun setLightStatusBars(value: Boolean) {
        insetsController?.isAppearanceLightStatusBars = value
    }
}
