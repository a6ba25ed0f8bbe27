/*
 * Supplies the ViewModelStore of a lazily resolved owner; the owner is first resolved when invoke
 * is called, not at construction.
 */
package com.brarivia.brarivia.ui.booking.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Reads the [ViewModelStore] from a captured Lazy.
 */
class ViewModelStoreProvider(
    private val ownerLazy: kotlin.Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
