/*
 * Holds fixed composable lambdas for a settings screen: localized titles and row labels, two
 * literal texts, and a sample radio item. Each is a property of the object, so every caller shares
 * the same instance. Resource-backed labels resolve their strings during composition, so they
 * follow the active locale. The sample item reuses another lambda from this object as its text
 * slot.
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

// Shared composable lambdas for the settings screen's titles, labels and sample item.
internal object SettingsComposables {
  public val settingsTitle: @Composable () -> Unit = {
      Text(text = stringResource(R.string.settings))
  }

  public val backIcon: @Composable () -> Unit = {
      Icon(Icons.Default.ArrowBack, contentDescription = "Back")
  }

  /**
   * Each label from here to accountLabel is a plain Text reading a single string resource, with no
   * state or parameters.
   */
  public val appThemeLabel: @Composable () -> Unit = {
      Text(text = stringResource(R.string.app_theme_android))
  }

  public val websiteLabel: @Composable () -> Unit = {
      Text(text = stringResource(R.string.website))
  }

  public val languageLabel: @Composable () -> Unit = {
      Text(text = stringResource(R.string.language))
  }

  public val currencyLabel: @Composable () -> Unit = {
      Text(text = stringResource(R.string.currency))
  }

  public val accountLabel: @Composable () -> Unit = {
      Text(text = stringResource(R.string.account))
  }

  /**
   * Literal text, unlike the resource-backed labels, so it reads the same in every locale.
   */
  public val debuggerScreenTitle: @Composable () -> Unit = {
      Text(text = "Debugger Screen")
  }

  public val settingTitle: @Composable () -> Unit = {
      Text(text = "Setting Title")
  }

  /**
   * Passes the settingTitle lambda itself as the radio button's text slot, fixed as selected with
   * an empty click handler, so tapping it changes nothing.
   */
  public val debuggerItem: @Composable () -> Unit = {
      // Sample selected item showing the fixed setting title.
      SettingsRadioButton(text = settingTitle, selected = true, onClick = { })
  }
}
