/*
 * Composable wrapper whose invoke renders the wrapped composable content directly, adding nothing
 * around it.
 */
package com.brarivia.brarivia.ui.settings

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

internal class SettingsRadioContent(
    private val content: @Composable () -> Unit,
    private val changed: Int,
) : Lambda<Unit>(2), @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content()
    }
}
