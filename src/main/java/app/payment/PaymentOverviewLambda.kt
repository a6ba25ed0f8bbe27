/*
 * Renders a right-pointing arrow icon, sized to its content and tinted with the theme's icon
 * color, as a composable lambda held in a value.
 */
package app.payment

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/**
 * Holding it in a val lets PaymentOverviewSingletons wrap this same instance.
 */
internal val PaymentOverviewLambda: @Composable () -> Unit = {
        // The empty string is passed as the content description.
        Icon(
            Icons.Filled.KeyboardArrowRight,
            "",
            Modifier.wrapContentSize(),
            AppTheme.colors.iconColor,
        )
}
