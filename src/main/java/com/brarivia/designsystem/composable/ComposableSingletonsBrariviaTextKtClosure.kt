/*
 * A no-argument composable function object that draws a full-width Box holding the large headline
 * "Make your next booking now!".
 */
package com.brarivia.designsystem.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsBrariviaTextKtClosure : @Composable () -> Unit {
  @Composable
  override operator fun invoke() {
      // fillMaxWidth stretches the Box across its parent, and the text sits at the Box's top start
      // corner.
      Box(Modifier.fillMaxWidth()) {
        BrariviaLargeHeadlineText(text = "Make your next booking now!")
      }
  }
}
