/*
 * Function object that pops the navigation controller's back stack on each invocation.
 */
package com.brarivia.brarivia.ui.settings

import kotlin.jvm.internal.Lambda

internal class ResetActionLambda(private val settingsController: androidx.navigation.NavController) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The Boolean result is ignored, so nothing happens when nothing can be popped.
        settingsController.popBackStack()
    }
}
