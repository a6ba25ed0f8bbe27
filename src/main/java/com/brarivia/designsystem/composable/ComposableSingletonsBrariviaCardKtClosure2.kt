/*
 * Shows an outlined card with 16.dp padding and a no-op click, whose body is the shared
 * ComposableSingletonsBrariviaCardKtClosure object.
 */
package com.brarivia.designsystem.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsBrariviaCardKtClosure2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BrariviaOutlineCard(
            onClick = {
            },
            modifier = Modifier.padding(16.dp),
            content = ComposableSingletonsBrariviaCardKtClosure,
        )
    }
}
