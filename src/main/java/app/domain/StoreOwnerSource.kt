/*
 * Supplies a ViewModelStoreOwner by calling the wrapped getter anew on every invocation.
 */
package app.domain

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerSource(private val getter: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = getter.invoke()
}
