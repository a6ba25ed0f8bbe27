/*
 * Turns off the ripple indication: its color is left unspecified and all four ripple alpha values
 * are zero, so no ripple is drawn.
 */
@file:Suppress("DEPRECATION_ERROR")

package ui.filter.composable

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object NoRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor() = Color.Unspecified

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f)
}
