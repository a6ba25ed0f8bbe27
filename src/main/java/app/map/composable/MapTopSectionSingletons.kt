package app.map.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import h0.a_2
import h0.t_2

/**
 * Composable lambdas shared by the map screen's top section: the button icons and the top section
 * previews.
 */
internal object MapTopSectionSingletons {
  /**
   * Icon descriptions are fixed English strings, not localized resources.
   */
  internal val backButtonLambda: @Composable RowScope.() -> Unit = {
    Icon(
        a_2.a(Icons.Filled),
        "Back",
        tint = AppTheme.colors.iconTint,
    )
  }

  internal val filterButtonLambda: @Composable RowScope.() -> Unit = {
    Icon(
        t_2.a(Icons.Filled),
        "Filter",
        tint = AppTheme.colors.iconTint,
    )
  }

  /**
   * The first and second previews pass identical arguments: count 2 with the two flags true and
   * false.
   */
  internal val topSectionFirstPreview: @Composable () -> Unit = {
    MapScreenTopSection(Modifier, 2, true, false, {}, {}, {})
  }

  /**
   * Empty previews pass count 0 with both flags inverted.
   */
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
