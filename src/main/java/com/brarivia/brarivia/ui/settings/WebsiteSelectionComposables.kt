/*
 * Holds composable lambdas for a website selection screen: a localized title, a back arrow icon
 * and a localized warning text. As object properties, each is created once and shared by every
 * caller.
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

// Shared composable lambdas for the website selection screen and its confirmation text.
internal object WebsiteSelectionComposables {
  public val websiteTitle: @Composable () -> Unit = {
      Text(text = stringResource(R.string.website))
  }

  /**
   * Same icon and literal content description as the other screens' back icons.
   */
  public val backIcon: @Composable () -> Unit = {
      Icon(Icons.Default.ArrowBack, contentDescription = "Back")
  }

  /**
   * Renders the localized warning text with no parameters, so any dialog or banner that shows it
   * supplies its own layout and actions.
   */
  public val searchesLostMessage: @Composable () -> Unit = {
      Text(text = stringResource(R.string.all_your_current_searches_and_filters_are_lost))
  }
}
