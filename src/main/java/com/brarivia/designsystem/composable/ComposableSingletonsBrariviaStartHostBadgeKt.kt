package com.brarivia.designsystem.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsBrariviaStartHostBadgeKt {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1654734332,
    false,
    { composer: Composer, changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        BrariviaPrimaryButtonText(text = "Star Host")
      } else {
        composer.skipToGroupEnd()
      }
    }
  )

  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
    945813077,
    false,
    { composer: Composer, changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        // Badge content is lambda_1, initialised above, so this order of declarations must be
        // kept.
        BrariviaStarHostBadge(content = ComposableSingletonsBrariviaStartHostBadgeKt.lambda_1)
      } else {
        composer.skipToGroupEnd()
      }
    }
  )
}
