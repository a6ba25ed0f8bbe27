/*
 * Yields CreationExtras for view model creation, and returns a non-null result from the optional
 * getter first.
 */
package app.domain

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val getter: Function0<CreationExtras>?, private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = getter?.invoke()
        if (extras != null) return extras

        // Fallback: the lazy owner's default extras when it has a default factory, otherwise
        // CreationExtras.Empty.
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else CreationExtras.Empty
    }
}
