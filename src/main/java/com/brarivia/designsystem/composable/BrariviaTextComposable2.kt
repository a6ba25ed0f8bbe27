/*
 * Shows the fixed booking prompt with BrariviaLargeBodyText, as an object that can be passed
 * wherever a composable lambda is expected.
 */
package com.brarivia.designsystem.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object BrariviaTextComposable2 : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		// The Box fills the available width, and the text is placed at its top-start corner.
		Box(Modifier.fillMaxWidth()) {
			BrariviaLargeBodyText(text = "Make your next booking now!")
		}
	}
}
