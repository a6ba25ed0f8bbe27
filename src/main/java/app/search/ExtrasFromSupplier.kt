/*
 * Supplies CreationExtras for building a view model: a non-null result from the optional producer
 * wins, otherwise the owner's default extras, otherwise CreationExtras.Empty.
 */
package app.search

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasFromSupplier(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasResult = extrasProducer?.invoke()
        // A producer that returns null is treated like having no producer, so the owner is
        // consulted.
        if (extrasResult != null) return extrasResult

        val owner = ownerLazy.value

        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else CreationExtras.Empty
    }
}
