package com.brarivia.designsystem.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsBrariviaRoundedButtonWidgetKt {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -1835828678,
    false,
    { composer: Composer, changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        // Fixed sample texts with an empty tap handler, so tapping the button does nothing.
        BrariviaRoundedButtonWidget(title = "No Search Results",
          description = "Try adjusting your search or changing your dates.", buttonText = "Edit Search",
          onButtonTap = {
          })
      } else {
        composer.skipToGroupEnd()
      }
    }
  )
}
