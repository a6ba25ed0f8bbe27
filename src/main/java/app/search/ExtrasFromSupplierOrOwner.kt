/*
 * Resolves CreationExtras in a fixed order: the optional producer's result if non-null, then the
 * owner's default extras when it offers them, else CreationExtras.Empty.
 */
package app.search

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasFromSupplierOrOwner(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasResult = extrasProducer?.invoke()
        if (extrasResult != null) return extrasResult

        // The owner is only resolved when the producer is absent or yields null.
        val owner = ownerLazy.value

        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else CreationExtras.Empty
    }
}
