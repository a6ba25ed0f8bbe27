/*
 * Composable content that draws an icon button with the shared back icon and runs the given
 * callback when it is pressed.
 */
package com.brarivia.brarivia.ui.settings

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlin.jvm.internal.Lambda

internal class IconButtonContent(
    private val onClick: () -> Unit,
    private val changed: Int,
) : Lambda<Unit>(2), @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // remember is keyed on onClick, so one ClickActionLambda is kept across recompositions and
        // a new one is built only when onClick changes.
        IconButton(
            onClick = remember(onClick) { ClickActionLambda(onClick) },
            content = SettingsComposables.backIcon,
        )
    }
}
