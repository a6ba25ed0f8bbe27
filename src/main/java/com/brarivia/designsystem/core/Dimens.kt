/*
 * Shared spacing, shadow and corner sizes in dp, with each group ordered from largest to smallest.
 */
package com.brarivia.designsystem.core

import androidx.compose.ui.unit.Dp

object Dimens {
    val paddingExtraLarge: Dp = Dp(24f)
    val paddingLarge: Dp = Dp(16f)
    val paddingMedium: Dp = Dp(12f)
    val paddingSmall: Dp = Dp(8f)
    val paddingExtraSmall: Dp = Dp(4f)
    val paddingLow: Dp = Dp(2f)

    val shadowLarge: Dp = Dp(16f)
    val shadowMedium: Dp = Dp(12f)
    val shadowSmall: Dp = Dp(8f)
    val shadowExtraSmall: Dp = Dp(4f)

    val cardRoundedCornerSizeOval: Dp = Dp(32f)
    val cardRoundedCornerSizeRound: Dp = Dp(24f)
    val cardRoundedCornerSizeLarge: Dp = Dp(16f)
    val cardRoundedCornerSizeMedium: Dp = Dp(12f)
    val cardRoundedCornerSizeSmall: Dp = Dp(8f)
    val cardRoundedCornerSizeLow: Dp = Dp(4f)

    /**
     * Half a dp, so thinner than any padding step; on a 2x density screen it spans one physical
     * pixel.
     */
    val dividerHeight: Dp = Dp(0.5f)
}
