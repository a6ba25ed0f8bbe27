/*
 * Chooses the ViewModelProvider.Factory for a ViewModel on each call. Reading owner.value resolves
 * the lazy owner at that point. An owner without a default factory, such as a plain
 * ViewModelStoreOwner, falls back to the fragment's factory.
 */
package app.ui.ski

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class FragmentDefaultFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {

    // Prefer the owner's default factory, fall back to the fragment's own
    override fun invoke(): ViewModelProvider.Factory =
        ((owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory)
}
