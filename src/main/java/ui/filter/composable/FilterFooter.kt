/*
 * Filter sheet footer: a divider above one row holding reset and apply. enabled switches both
 * buttons together, while hasSelectedFilters affects only reset.
 */
package ui.filter.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.brarivia.brarivia.R

/**
 * Bottom bar with reset on the left and apply on the right. Reset additionally needs at least one
 * selected filter.
 */
@Composable
fun FilterFooter(
    hasSelectedFilters: Boolean,
    enabled: Boolean,
    onReset: () -> Unit,
    onApply: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Divider()
        // SpaceBetween puts reset at the start edge and apply at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // If enabled is false, both buttons are off. If enabled is true but hasSelectedFilters
            // is false, only apply can be pressed.
            TextButton(
                onClick = onReset,
                enabled = enabled && hasSelectedFilters,
                content = FilterBottomBarSingletons.lambda1,
            )
            // The background is the theme primary and the label uses onPrimary, so the text stays
            // readable on it.
            Button(
                onClick = onApply,
                enabled = enabled,
                colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.primary),
            ) {
                Text(text = stringResource(R.string.apply), color = AppTheme.colors.onPrimary)
            }
        }
    }
}
