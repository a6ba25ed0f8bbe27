/*
 * Holds one stored composable lambda that draws the maximum-distance label.
 */
package ui.filter.composable

import androidx.compose.runtime.Composable

object MaxDistanceSingletons {
    val lambda1: @Composable () -> Unit = { MaxDistanceLabel.content() }
}
