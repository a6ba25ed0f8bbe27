/*
 * Function object that returns the activity's ViewModelStore on each call, so callers share the
 * activity-scoped store.
 */
package com.brarivia.brarivia.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val activity: ComponentActivity) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
