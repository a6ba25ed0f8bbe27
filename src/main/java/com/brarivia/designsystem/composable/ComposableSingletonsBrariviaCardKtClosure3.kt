/*
 * Draws a card body: a box that fills the available width and is 200.dp tall, holding a greeting
 * in the theme's onSurface color.
 */
package com.brarivia.designsystem.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Same body as ComposableSingletonsBrariviaCardKtClosure, but kept separate: editing one does not
 * change the other.
 */
internal object ComposableSingletonsBrariviaCardKtClosure3 : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(brariviaCard: BoxScope) {
        // The width follows the parent's maximum width constraint, while the height stays fixed at
        // 200.dp.
        Box(
            modifier = Modifier.fillMaxWidth().height(200.dp),
        ) {
            // The color comes from MaterialTheme during composition, so the text follows the
            // enclosing theme.
            Text(
                text = "Hello, Brarivia",
                color = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}
