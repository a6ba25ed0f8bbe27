/*
 * Supplies the activity's default ViewModel provider factory on demand, reading it on each
 * invocation rather than capturing it at construction.
 */
package com.brarivia.brarivia.ui.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class OfferDetailsActivityViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
