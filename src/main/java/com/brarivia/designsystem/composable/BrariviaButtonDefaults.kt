/*
 * Holds shared border width and alpha values for outlined buttons.
 */
package com.brarivia.designsystem.composable

import androidx.compose.ui.unit.dp

object BrariviaButtonDefaults {
    val OutlinedButtonBorderWidth = 1.dp
    const val DISABLED_OUTLINE_BORDER_ALPHA = 0.12f
}
