/*
 * Function object whose invoke forwards directly to the wrapped theme action callback.
 */
package com.brarivia.brarivia.ui.settings

import kotlin.jvm.internal.Lambda

internal class ThemeItemActionLambda(private val onAction: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = onAction.invoke()
}
