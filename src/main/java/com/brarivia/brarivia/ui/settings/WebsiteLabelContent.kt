/*
 * Composable label that shows the hostname of the domain held in the given settings view state as
 * plain text.
 */
package com.brarivia.brarivia.ui.settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda
import settings.SettingsViewState

internal class WebsiteLabelContent(private val viewState: SettingsViewState) : Lambda<Unit>(2), @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(viewState.domain.hostname)
    }
}
