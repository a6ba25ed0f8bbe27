/*
 * Composable label that shows the localized name of the theme mode held in the settings view
 * state.
 */
package com.brarivia.brarivia.ui.settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brarivia.brarivia.R
import kotlin.jvm.internal.Lambda
import settings.SettingsViewState
import config.ThemeMode

internal class ThemeLabelContent(private val viewState: SettingsViewState) : Lambda<Unit>(2), @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val text =
            when (viewState.theme) {
                ThemeMode.DEFAULT -> R.string.app_theme_default
                ThemeMode.LIGHT -> R.string.app_theme_light
                ThemeMode.DARK -> R.string.app_theme_dark
            }
        Text(stringResource(id = text))
    }
}
