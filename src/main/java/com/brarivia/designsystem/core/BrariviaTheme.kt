/*
 * Reads the Brarivia palette currently provided through LocalBrariviaColors during composition.
 */
package com.brarivia.designsystem.core

import androidx.compose.runtime.Composable

object BrariviaTheme {
    val brariviaColors: BrariviaColors
        @Composable
        get() = LocalBrariviaColors.current
}
