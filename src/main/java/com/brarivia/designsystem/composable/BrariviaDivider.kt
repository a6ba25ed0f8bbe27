/*
 * Wraps the Material 3 Divider in two thin 0.5.dp hairlines that differ only in their default
 * colour, outline versus outlineVariant. Every argument is passed straight through, so callers can
 * still override the modifier, thickness and colour.
 */
package com.brarivia.designsystem.composable

import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The default colour is read from the current MaterialTheme at composition, so it follows
 * whichever theme wraps the caller.
 */
@Composable
fun BrariviaDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 0.5.dp,
    color: Color = MaterialTheme.colorScheme.outline,
) {
    Divider(
        modifier = modifier,
        thickness = thickness,
        color = color,
    )
}

/**
 * Same 0.5.dp hairline as BrariviaDivider, but drawn in the softer outlineVariant colour.
 */
@Composable
fun BrariviaDividerVariant(
    modifier: Modifier = Modifier,
    thickness: Dp = 0.5.dp,
    color: Color = MaterialTheme.colorScheme.outlineVariant,
) {
    Divider(
        modifier = modifier,
        thickness = thickness,
        color = color,
    )
}
