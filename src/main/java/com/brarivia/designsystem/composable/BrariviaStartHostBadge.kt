/*
 * Wraps caller-supplied content in a themed badge: a Surface supplies the shape and colours, and
 * an inner padded Box insets the content from the pill edge.
 */
package com.brarivia.designsystem.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brarivia.designsystem.core.Dimens

/**
 * Pill-shaped badge in the primary colour; [content] is drawn in onPrimary.
 */
@Composable
fun BrariviaStarHostBadge(
    content: @Composable () -> Unit,
) {
    // Setting contentColor on the Surface is what lets a plain Text or Icon inside content pick up
    // onPrimary without being given a colour.
    Surface(
        shape = RoundedCornerShape(Dimens.cardRoundedCornerSizeOval),
        color = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary,
    ) {
        // The padding sits inside the Surface, so the primary colour fills it too.
        Box(
            modifier = Modifier.padding(
                horizontal = Dimens.paddingSmall,
                vertical = Dimens.paddingExtraSmall,
            ),
        ) {
            content()
        }
    }
}
