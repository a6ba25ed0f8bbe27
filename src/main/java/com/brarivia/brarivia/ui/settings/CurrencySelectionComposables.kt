/*
 * Holds ready-made composable lambdas for the currency selection UI, a label and a back-arrow
 * icon. Callers reuse one instance of each.
 */
package com.brarivia.brarivia.ui.settings

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brarivia.brarivia.R

internal object CurrencySelectionComposables {
    /**
     * Takes its text from the currency string resource and passes no style, so it keeps the
     * surrounding text style.
     */
    val CurrencyLabel =
        @Composable {
            Text(text = stringResource(R.string.currency))
        }

    val BackIcon =
        @Composable {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = "Back",
            )
        }
}
