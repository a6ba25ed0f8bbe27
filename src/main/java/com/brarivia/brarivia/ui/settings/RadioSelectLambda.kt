/*
 * Function object whose invoke forwards directly to the wrapped selection callback.
 */
package com.brarivia.brarivia.ui.settings

import kotlin.jvm.internal.Lambda

internal class RadioSelectLambda(private val onSelect: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = onSelect()
}
