/*
 * Draws the localized maximum-distance caption with 16 dp of bottom padding to separate it from
 * whatever sits beneath; MaxDistanceSingletons.lambda1 calls it.
 */
package ui.filter.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brarivia.brarivia.R

internal object MaxDistanceLabel {
    @Composable
    fun content() {
        Text(
            text = stringResource(R.string.maximum_distance),
            modifier = Modifier
                .padding(bottom = 16.dp),
        )
    }
}
