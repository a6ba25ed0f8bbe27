package com.brarivia.brarivia.ui.booking.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the given extras if any, otherwise the owner's default creation extras, otherwise empty extras.
 */
class DefaultCreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val ownerLazy: kotlin.Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    /**
     * Explicit extras take precedence; an owner without default extras yields empty extras rather
     * than null.
     */
    override fun invoke(): CreationExtras =
        extrasProvider?.invoke()
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
