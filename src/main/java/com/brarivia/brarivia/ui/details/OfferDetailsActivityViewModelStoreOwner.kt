/*
 * Returns the activity's ViewModelStore when invoked, so ViewModels obtained through it are scoped
 * to the activity.
 */
package com.brarivia.brarivia.ui.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OfferDetailsActivityViewModelStoreOwner(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
