/*
 * Adapts a producer function into a provider that calls it on every invocation.
 */
package app.search

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(
    private val producer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}
