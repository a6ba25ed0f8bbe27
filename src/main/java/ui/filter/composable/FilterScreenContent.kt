/*
 * Wraps IconButton, passing the click action and content straight through.
 */
package ui.filter.composable

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun FilterScreenContent(action: () -> Unit, content: @Composable () -> Unit) {
    IconButton(onClick = action, content = content)
}
