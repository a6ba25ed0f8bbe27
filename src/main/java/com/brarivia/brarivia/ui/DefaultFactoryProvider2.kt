/*
 * Function object that returns the activity's default ViewModel factory, read each time it is
 * invoked rather than when it is constructed.
 */
package com.brarivia.brarivia.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider2(private val activity: ComponentActivity) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
