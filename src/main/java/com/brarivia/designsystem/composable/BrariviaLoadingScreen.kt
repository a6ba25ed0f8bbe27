/*
 * Fills the available space with one circular progress indicator, centred both ways and tinted
 * with the theme's primary colour.
 */
package com.brarivia.designsystem.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun BrariviaLoadingScreen() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // No progress value is passed, so the indicator spins indefinitely until the caller
        // removes this screen.
        CircularProgressIndicator(
            color = MaterialTheme.colorScheme.primary,
        )
    }
}
