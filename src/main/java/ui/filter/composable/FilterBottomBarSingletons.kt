/*
 * Holds one stored row-scoped composable lambda that draws the reset label.
 */
package ui.filter.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object FilterBottomBarSingletons {
    val lambda1: @Composable RowScope.() -> Unit = { ResetLabel.content(this) }
}
