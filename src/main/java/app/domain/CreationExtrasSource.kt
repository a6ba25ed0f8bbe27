/*
 * Picks the CreationExtras used to build a view model, trying the optional getter before the
 * owner.
 */
package app.domain

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSource(private val getter: Function0<CreationExtras>?, private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = getter?.invoke()
        if (extras != null) return extras

        // The lazy owner is read only when the getter is null or returns null; its default extras
        // or Empty follow.
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else CreationExtras.Empty
    }
}
