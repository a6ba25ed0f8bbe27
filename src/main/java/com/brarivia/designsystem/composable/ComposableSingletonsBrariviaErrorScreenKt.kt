/*
 * Keeps one shared composable lambda that renders BrariviaErrorScreen with no arguments.
 */
package com.brarivia.designsystem.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsBrariviaErrorScreenKt {
  internal val lambda_1: @Composable () -> Unit = {
        BrariviaErrorScreen()
  }
}
