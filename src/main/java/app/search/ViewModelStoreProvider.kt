/*
 * Returns the view model store of a lazily resolved owner, resolving that owner through the lazy
 * if it has not been already.
 */
package app.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore  {
        val owner = ownerLazy.value

        return owner.viewModelStore
    }
}
