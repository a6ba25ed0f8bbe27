/*
 * Keeps composable lambdas as properties of a single object, so each lambda is built once and the
 * same instance is reused wherever it is passed. The two icon lambdas have a RowScope receiver, so
 * they fit row-based button content slots. The four preview lambdas call MapScreenTopSection with
 * fixed arguments and empty callbacks.
 */
package app.map.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.FilterList

/**
 * Composable lambdas shared by the map screen's top section: the button icons and the top section
 * previews.
 */
internal object MapTopSectionSingletons {
  /**
   * The description string also serves as the icon's accessibility label.
   */
  internal val backButtonLambda: @Composable RowScope.() -> Unit = {
    Icon(
        Icons.Filled.ArrowBack,
        "Back",
        tint = AppTheme.colors.iconTint,
    )
  }

  /**
   * The tint is read from AppTheme during composition, so the icon follows the current theme
   * colors.
   */
  internal val filterButtonLambda: @Composable RowScope.() -> Unit = {
    Icon(
        Icons.Filled.FilterList,
        "Filter",
        tint = AppTheme.colors.iconTint,
    )
  }

  /**
   * Filled variants pass 2, true, false and empty variants pass 0, false, true; the first and
   * second variants of each kind use identical arguments.
   */
  internal val topSectionFirstPreview: @Composable () -> Unit = {
    MapScreenTopSection(Modifier, 2, true, false, {}, {}, {})
  }

  internal val topSectionFirstEmptyPreview: @Composable () -> Unit = {
    MapScreenTopSection(Modifier, 0, false, true, {}, {}, {})
  }

  internal val topSectionSecondPreview: @Composable () -> Unit = {
    MapScreenTopSection(Modifier, 2, true, false, {}, {}, {})
  }

  internal val topSectionSecondEmptyPreview: @Composable () -> Unit = {
    MapScreenTopSection(Modifier, 0, false, true, {}, {}, {})
  }
}
