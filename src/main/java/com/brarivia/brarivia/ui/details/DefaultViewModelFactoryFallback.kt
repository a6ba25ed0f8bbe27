/*
 * Returns the activity's default view-model factory, looked up on every call rather than stored at
 * construction.
 */
package com.brarivia.brarivia.ui.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryFallback(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
