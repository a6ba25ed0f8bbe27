/*
 * Wraps bottom sheet content in boxes that pin it to the top-start corner.
 */
package com.brarivia.designsystem.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Fills the full width and the given fraction of the available height, so 0.5f takes half and the
 * default 1f takes all of it.
 */
@Composable
fun SheetContent(
    fraction: Float = 1f, // 100%
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(
                fraction = fraction,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}

/**
 * Fills all available space, the same as SheetContent at its default fraction.
 */
@Composable
fun SheetExpanded(
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}
