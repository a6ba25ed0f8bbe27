/*
 * Supplies CreationExtras for a view model lookup: the explicit producer's result when one is
 * given and returns non-null, otherwise the owner's default extras, otherwise an empty set.
 */
package com.brarivia.brarivia.ui.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ProfileExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerProducer: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * The lazy owner is read only on this fallback path, after the explicit producer yields
     * nothing.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: ownerProducer.value.let { owner ->
            val withVmFactory = owner as? HasDefaultViewModelProviderFactory

            withVmFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
}
