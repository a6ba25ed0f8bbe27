/*
 * Function object whose invoke forwards directly to the wrapped click callback.
 */
package com.brarivia.brarivia.ui.settings

import kotlin.jvm.internal.Lambda

internal class ClickActionLambda(private val onClick: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = onClick()
}
