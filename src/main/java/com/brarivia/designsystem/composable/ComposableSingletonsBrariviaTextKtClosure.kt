package com.brarivia.designsystem.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal object ComposableSingletonsBrariviaTextKtClosure : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // Renders unless the change mask says unchanged and the composer allows skipping.
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      // The full-width box spans the parent width, so the headline's placement is measured against
      // that width.
      Box(Modifier.fillMaxWidth()) {
        BrariviaLargeHeadlineText(text = "Make your next booking now!")
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
