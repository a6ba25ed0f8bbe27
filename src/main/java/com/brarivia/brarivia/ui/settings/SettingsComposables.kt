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

// Shared composable lambdas for the settings screen's titles, labels and sample item.
internal object SettingsComposables {
  /**
   * Each lambda here has its own constant key. Reusing a key inside one object would make two
   * lambdas share group identity. tracked is false because these bodies read no parameters and
   * need no recomposition tracking of their own.
   */
  public val settingsTitle: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 372117886,
      tracked = false
  ) { `$composer`: Composer, `$changed`: Int ->
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        // The trace label ties this event to the screen source that defines the title, which is
        // used when reading system traces.
        traceEventStart(372117886, `$changed`, -1,
            "com.brarivia.brarivia.ui.settings.ComposableSingletons${'$'}SettingsScreenKt.lambda-1.<anonymous> (SettingsScreen.kt:97)")
      }
      // The string is looked up under the current locale, so changing the language recomposes it
      // with the new text.
      Text(text = stringResource(R.string.settings))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

  public val backIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -1706404836,
      tracked = false
  ) { `$composer`: Composer, `$changed`: Int ->
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-1706404836, `$changed`, -1,
            "com.brarivia.brarivia.ui.settings.ComposableSingletons${'$'}SettingsScreenKt.lambda-2.<anonymous> (SettingsScreen.kt:101)")
      }
      // The label is fixed English text and does not change with the language setting.
      Icon(Icons.Default.ArrowBack, contentDescription = "Back")
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

  /**
   * The resource name marks this as the platform-specific theme label.
   */
  public val appThemeLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 1330057584,
      tracked = false
  ) { `$composer`: Composer, `$changed`: Int ->
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(1330057584, `$changed`, -1,
            "com.brarivia.brarivia.ui.settings.ComposableSingletons${'$'}SettingsScreenKt.lambda-3.<anonymous> (SettingsScreen.kt:118)")
      }
      Text(text = stringResource(R.string.app_theme_android))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

  public val websiteLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -1594601511,
      tracked = false
  ) { `$composer`: Composer, `$changed`: Int ->
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-1594601511, `$changed`, -1,
            "com.brarivia.brarivia.ui.settings.ComposableSingletons${'$'}SettingsScreenKt.lambda-4.<anonymous> (SettingsScreen.kt:129)")
      }
      Text(text = stringResource(R.string.website))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Uses the same string resource as the language screen title, so both change together when that
   * resource changes.
   */
  public val languageLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -862426056,
      tracked = false
  ) { `$composer`: Composer, `$changed`: Int ->
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-862426056, `$changed`, -1,
            "com.brarivia.brarivia.ui.settings.ComposableSingletons${'$'}SettingsScreenKt.lambda-5.<anonymous> (SettingsScreen.kt:134)")
      }
      Text(text = stringResource(R.string.language))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

  public val currencyLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -130250601,
      tracked = false
  ) { `$composer`: Composer, `$changed`: Int ->
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-130250601, `$changed`, -1,
            "com.brarivia.brarivia.ui.settings.ComposableSingletons${'$'}SettingsScreenKt.lambda-6.<anonymous> (SettingsScreen.kt:139)")
      }
      Text(text = stringResource(R.string.currency))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

  public val accountLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 1241704245,
      tracked = false
  ) { `$composer`: Composer, `$changed`: Int ->
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(1241704245, `$changed`, -1,
            "com.brarivia.brarivia.ui.settings.ComposableSingletons${'$'}SettingsScreenKt.lambda-7.<anonymous> (SettingsScreen.kt:145)")
      }
      Text(text = stringResource(R.string.account))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Uses a literal string, not a resource, so this title is never localized.
   */
  public val debuggerScreenTitle: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -602814370,
      tracked = false
  ) { `$composer`: Composer, `$changed`: Int ->
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-602814370, `$changed`, -1,
            "com.brarivia.brarivia.ui.settings.ComposableSingletons${'$'}SettingsScreenKt.lambda-8.<anonymous> (SettingsScreen.kt:151)")
      }
      Text(text = "Debugger Screen")
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Fixed placeholder text, only consumed by debuggerItem.
   */
  public val settingTitle: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 1463626366,
      tracked = false
  ) { `$composer`: Composer, `$changed`: Int ->
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(1463626366, `$changed`, -1,
            "com.brarivia.brarivia.ui.settings.ComposableSingletons${'$'}SettingsScreenKt.lambda-9.<anonymous> (SettingsScreen.kt:310)")
      }
      // This literal is shown as the title of the sample item.
      Text(text = "Setting Title")
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Renders a sample radio item in its selected state. The click handler does nothing, so tapping
   * the item changes no state.
   */
  public val debuggerItem: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -2012518880,
      tracked = false
  ) { `$composer`: Composer, `$changed`: Int ->
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-2012518880, `$changed`, -1,
            "com.brarivia.brarivia.ui.settings.ComposableSingletons${'$'}SettingsScreenKt.lambda-10.<anonymous> (SettingsScreen.kt:308)")
      }
      // Sample selected item showing the fixed setting title.
      SettingsRadioButton(title = settingTitle, isSelected = true, onClick = { })
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>
}
