/*
 * Supplies the activity's default view-model factory, read from the activity on each call rather
 * than captured once.
 */
package com.brarivia.brarivia.ui.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
