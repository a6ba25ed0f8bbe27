/*
 * Holds stored composable lambdas that draw the filters title and the close icon.
 */
package ui.filter.composable

import androidx.compose.runtime.Composable

object FilterScreenSingletons {
    val lambda1: @Composable () -> Unit = { FiltersTitle.content() }
    val lambda2: @Composable () -> Unit = { CloseIcon.content() }
}
