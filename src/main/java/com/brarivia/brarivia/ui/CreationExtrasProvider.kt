/*
 * Function object that supplies ViewModel creation extras each time it is invoked. It returns the
 * callback's result when a callback was given, and otherwise the activity's default extras.
 */
package com.brarivia.brarivia.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val callback: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        return callback?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
