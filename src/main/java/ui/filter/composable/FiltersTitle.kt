/*
 * Shows the localized filters heading as plain text; FilterScreenSingletons.lambda1 calls it.
 */
package ui.filter.composable

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brarivia.brarivia.R

internal object FiltersTitle {
    @Composable
    fun content() {
        Text(
            text = stringResource(R.string.filters)
        )
    }
}
