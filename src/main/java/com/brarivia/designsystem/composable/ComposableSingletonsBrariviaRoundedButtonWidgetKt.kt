/*
 * Keeps one shared composable lambda that shows BrariviaRoundedButtonWidget with fixed
 * no-search-results text.
 */
package com.brarivia.designsystem.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsBrariviaRoundedButtonWidgetKt {
  /**
   * Title, message and button text are literal strings, and onClickButton receives an empty
   * lambda.
   */
  internal val lambda_1: @Composable () -> Unit = {
        BrariviaRoundedButtonWidget(title = "No Search Results",
          message = "Try adjusting your search or changing your dates.", buttonText = "Edit Search",
          onClickButton = {
          })
  }
}
