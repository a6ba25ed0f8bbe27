/*
 * Holds two fixed composable lambdas, a localized title and a back arrow icon, created once with
 * the object and reused wherever a composable slot is expected.
 */
package com.brarivia.brarivia.ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.brarivia.brarivia.R

// Shared composable lambdas for the language selection screen's top bar.
internal object LanguageSelectionComposables {
  /**
   * Looks up R.string.language during composition, so the title follows the current locale.
   */
  public val languageTitle: @Composable () -> Unit = {
      Text(text = stringResource(R.string.language))
  }

  /**
   * The content description is a literal string, announced as written in every locale.
   */
  public val backIcon: @Composable () -> Unit = {
      Icon(Icons.Default.ArrowBack, contentDescription = "Back")
  }
}
