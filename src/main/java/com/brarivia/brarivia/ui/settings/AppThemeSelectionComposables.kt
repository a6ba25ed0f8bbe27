/*
 * Holds ready-made composable lambdas for the theme selection UI, a title label and a back-arrow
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

internal object AppThemeSelectionComposables {
    /**
     * Uses the same string resource as the top bar title in AppThemeSelectionScreen.
     */
    val AndroidLabel =
        @Composable {
            Text(
                text = stringResource(R.string.app_theme_android),
            )
        }

    val BackIcon =
        @Composable {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = "Back",
            )
        }
}
