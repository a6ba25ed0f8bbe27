/*
 * Holds a composable that draws a filled calendar icon, sized to its content and tinted with the
 * theme's icon colour.
 */
package cancellation2

import app.theme.AppTheme
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier

object CancellationOverviewComposables {

    /**
     * A mutable JvmField; reassigning it changes what overviewComposable returns from then on.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit = {
                Icon(Icons.Filled.CalendarToday, "", Modifier.wrapContentSize(), AppTheme.colors.iconTint)
    }

    val overviewComposable: @Composable () -> Unit
        get() = lambda_1
}
