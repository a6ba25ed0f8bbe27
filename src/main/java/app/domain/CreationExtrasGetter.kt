/*
 * Resolves the CreationExtras for creating a view model, and prefers a non-null result from the
 * supplied getter.
 */
package app.domain

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(private val getter: Function0<CreationExtras>?, private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = getter?.invoke()
        if (extras != null) return extras

        // The owner is resolved only on this fallback path; an owner without a default factory
        // yields CreationExtras.Empty.
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else CreationExtras.Empty
    }
}
