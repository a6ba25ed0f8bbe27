/*
 * Holds two shared composable lambdas: one shows the "Star Host" text, and the other passes that
 * lambda as the content of BrariviaStarHostBadge.
 */
package com.brarivia.designsystem.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsBrariviaStartHostBadgeKt {
  internal val lambda_1: @Composable () -> Unit = {
        BrariviaPrimaryButtonText(text = "Star Host")
  }

  internal val lambda_2: @Composable () -> Unit = {
        BrariviaStarHostBadge(content = ComposableSingletonsBrariviaStartHostBadgeKt.lambda_1)
  }
}
