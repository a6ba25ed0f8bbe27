/*
 * Wraps a back callback in a close icon button whose icon comes from
 * ReviewResultComposables.lambda2.
 */
package com.brarivia.brarivia.ui.booking.review

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

internal class ReviewResultButtonContent(
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        IconButton(onBack, content = ReviewResultComposables.lambda2)
    }
}
