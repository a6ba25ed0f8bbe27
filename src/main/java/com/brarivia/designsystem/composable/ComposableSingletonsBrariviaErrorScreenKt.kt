package com.brarivia.designsystem.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsBrariviaErrorScreenKt {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -550101743,
    false,
    { composer: Composer, changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        BrariviaErrorScreen()
      } else {
        composer.skipToGroupEnd()
      }
    }
  )
}
