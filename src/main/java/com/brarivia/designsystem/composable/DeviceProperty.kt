package com.brarivia.designsystem.composable

import android.content.res.Configuration

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Checks if the device is a tablet: screen width above 840dp in landscape, above 600dp otherwise.
 */
@Composable
fun isTablet(): Boolean {
  val configuration = LocalConfiguration.current
  // Landscape uses the higher 840dp threshold; width exactly 840 or 600 does not count as a
  // tablet.
  return if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
    configuration.screenWidthDp > 840
  } else configuration.screenWidthDp > 600
}
