/*
 * Returns the plural string for quantity from the context's resources. Quantity only picks the
 * plural form, so any placeholders are filled from formatArgs.
 */
package widget

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun pluralResource(
    @PluralsRes id: Int,
    quantity: Int,
    formatArgs: Array<Any> = arrayOf()
): String {
    val context = LocalContext.current
    return context.resources.getQuantityString(id, quantity, *formatArgs)
}
