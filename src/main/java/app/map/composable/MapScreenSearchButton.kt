/*
 * Draws an elevated card in the theme's primary colour with the shared content from
 * MapSearchButtonSingletons, and calls onClick when tapped.
 */
package app.map.composable

import app.theme.AppDimens
import app.theme.AppTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun MapScreenSearchButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Card(
        shape = RoundedCornerShape(AppDimens.buttonCornerRadius),
        modifier = modifier.clickable { onClick() },
        elevation = CardDefaults.cardElevation(8.dp, 8.dp, 8.dp, 8.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.primary),
        content = MapSearchButtonSingletons.searchButtonContent
    )
}
