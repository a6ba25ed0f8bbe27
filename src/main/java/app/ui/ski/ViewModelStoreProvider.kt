/*
 * Returns the lazy owner's ViewModelStore, resolving the owner on first call and reusing it
 * afterwards.
 */
package app.ui.ski

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
