/*
 * Forwards each call to the wrapped getter to obtain a ViewModelStoreOwner, without caching it.
 */
package app.domain

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerGetter(private val getter: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = getter.invoke()
}
