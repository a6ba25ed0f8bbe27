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

// Shared composable lambdas for the language selection screen's top bar.
internal object LanguageSelectionComposables {
  /**
   * Held as a singleton so every caller gets the same lambda instance and never allocates a new
   * one per recomposition. The key names this lambda's group in the slot table and must stay
   * unique among the keys in this file.
   */
  public val languageTitle: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -670689799,
      tracked = false
  ) { `$composer`: Composer, `$changed`: Int ->
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        // The start and end trace calls are both guarded by the same check, so a trace section
        // opens only while tracing runs.
        traceEventStart(-670689799, `$changed`, -1,
            "com.brarivia.brarivia.ui.settings.ComposableSingletons${'$'}LanguageSelectionScreenKt.lambda-1.<anonymous> (LanguageSelectionScreen.kt:56)")
      }
      Text(text = stringResource(R.string.language))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Has the same body as backIcon in the other settings objects, but its key differs, so each one
   * keeps its own group identity.
   */
  public val backIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 1500078615,
      tracked = false
  ) { `$composer`: Composer, `$changed`: Int ->
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(1500078615, `$changed`, -1,
            "com.brarivia.brarivia.ui.settings.ComposableSingletons${'$'}LanguageSelectionScreenKt.lambda-2.<anonymous> (LanguageSelectionScreen.kt:60)")
      }
      // The description is a fixed string, not a resource, so screen readers announce it
      // untranslated.
      Icon(Icons.Default.ArrowBack, contentDescription = "Back")
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>
}
