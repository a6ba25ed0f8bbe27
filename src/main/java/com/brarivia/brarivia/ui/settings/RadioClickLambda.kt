/*
 * Function object whose invoke forwards directly to the wrapped radio click callback.
 */
package com.brarivia.brarivia.ui.settings

import kotlin.jvm.internal.Lambda

internal class RadioClickLambda(private val onClick: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = onClick.invoke()
}
