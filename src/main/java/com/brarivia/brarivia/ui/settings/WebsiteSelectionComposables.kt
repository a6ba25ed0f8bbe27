package com.brarivia.brarivia.ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.brarivia.brarivia.R

// Shared composable lambdas for the website selection screen and its confirmation text.
internal object WebsiteSelectionComposables {
  /**
   * The key is distinct from the settings keys. Reusing the same string resource does not require
   * sharing a group.
   */
  public val websiteTitle: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -919808753,
      tracked = false
  ) { `$composer`: Composer, `$changed`: Int ->
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-919808753, `$changed`, -1,
            "com.brarivia.brarivia.ui.settings.ComposableSingletons${'$'}WebsiteSelectionScreenKt.lambda-1.<anonymous> (WebsiteSelectionScreen.kt:43)")
      }
      Text(text = stringResource(R.string.website))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

  public val backIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -1802465107,
      tracked = false
  ) { `$composer`: Composer, `$changed`: Int ->
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-1802465107, `$changed`, -1,
            "com.brarivia.brarivia.ui.settings.ComposableSingletons${'$'}WebsiteSelectionScreenKt.lambda-2.<anonymous> (WebsiteSelectionScreen.kt:47)")
      }
      // The content description is a fixed literal and is not localized.
      Icon(Icons.Default.ArrowBack, contentDescription = "Back")
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

  /**
   * This text is shown with the website choice. It warns that all current searches and filters are
   * lost, so it has to stay next to the action that causes the loss.
   */
  public val searchesLostMessage: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -168446037,
      tracked = false
  ) { `$composer`: Composer, `$changed`: Int ->
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-168446037, `$changed`, -1,
            "com.brarivia.brarivia.ui.settings.ComposableSingletons${'$'}WebsiteSelectionScreenKt.lambda-3.<anonymous> (WebsiteSelectionScreen.kt:107)")
      }
      // The text comes from resources and follows the active locale on each recomposition.
      Text(text = stringResource(R.string.all_your_current_searches_and_filters_are_lost))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>
}
