/*
 * Resolves the factory used to create view models, reading the lazily resolved owner on each call.
 */
package com.brarivia.brarivia.ui.booking.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Picks the ViewModelProvider.Factory: owner factory if present, otherwise fragment default.
 */
class ViewModelFactoryLookup(
    private val fragment: Fragment,
    private val ownerLazy: kotlin.Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerLazy.value resolves the owner on first use. An owner without
        // HasDefaultViewModelProviderFactory falls back to the fragment's factory.
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
