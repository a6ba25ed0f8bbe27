/*
 * Fixed opacity levels for emphasis, with composable helpers that return a copy of a color
 * carrying one of those alphas.
 */
package com.brarivia.designsystem.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object Alpha {
    const val High: Float = 1.0f
    const val Medium: Float = 0.6f
    const val Disabled: Float = 0.38f


    /**
     * Each helper replaces the color's existing alpha rather than multiplying it.
     */
    @Composable
    fun applyHighEmphasisAlpha(
        color: Color
    ): Color = color.withAlpha(High)

    @Composable
    fun applyMediumEmphasisAlpha(
        color: Color
    ): Color = color.withAlpha(Medium)

    @Composable
    fun applyDisabledEmphasisAlpha(
        color: Color
    ): Color = color.withAlpha(Disabled)
}
