/*
 * Looks up a plural string for a quantity from the current context's resources, applying any
 * format arguments.
 */
package com.brarivia.designsystem.composable

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun pluralResource(
    @PluralsRes id: Int,
    quantity: Int,
    vararg formatArgs: Any = arrayOf()
): String {
    return LocalContext.current.resources.getQuantityString(id, quantity, *formatArgs)
}
