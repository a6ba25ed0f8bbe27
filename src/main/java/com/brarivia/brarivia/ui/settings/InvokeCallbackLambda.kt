/*
 * Function object whose invoke simply runs the wrapped callback once per call.
 */
package com.brarivia.brarivia.ui.settings

import kotlin.jvm.internal.Lambda

internal class InvokeCallbackLambda(private val callback: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
