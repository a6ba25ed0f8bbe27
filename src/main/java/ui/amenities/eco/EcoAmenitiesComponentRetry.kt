/*
 * Outlined button that spans the width it is given and shows the given text; a tap goes straight
 * to onClick.
 */
package ui.amenities.eco

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brarivia.designsystem.composable.BrariviaOutlinedButton

/** Full-width outlined button under the eco amenities block ("view all"). */
@Composable
fun EcoAmenitiesComponentRetry(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    // The caller's modifier comes before fillMaxWidth, so any padding or width limit it sets still
    // bounds the fill.
    BrariviaOutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        text = { Text(text = text) }
    )
}
