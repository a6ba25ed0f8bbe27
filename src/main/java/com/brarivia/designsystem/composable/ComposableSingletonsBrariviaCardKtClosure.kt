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
 * Card body showing a full-width 200.dp box with a greeting. The BoxScope receiver is accepted
 * but never used.
 */
internal object ComposableSingletonsBrariviaCardKtClosure : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(brariviaCard: BoxScope) {
        Box(
            modifier = Modifier.fillMaxWidth().height(200.dp),
        ) {
            // onSurface is read from MaterialTheme when this composes, so the text colour changes
            // with the theme.
            Text(
                text = "Hello, Brarivia",
                color = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}
