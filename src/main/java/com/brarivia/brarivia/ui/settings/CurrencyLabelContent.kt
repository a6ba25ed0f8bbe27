/*
 * Composable content that renders the currency held by the given settings view state as text,
 * using the currency's display name.
 */
package com.brarivia.brarivia.ui.settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda
import settings.SettingsViewState

internal class CurrencyLabelContent(private val viewState: SettingsViewState) : Lambda<Unit>(2), @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(viewState.currency.displayName())
    }
}
