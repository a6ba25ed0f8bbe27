/*
 * Supplies the activity's view-model store, looked up each time the function is called.
 */
package com.brarivia.brarivia.ui.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreFallback(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
