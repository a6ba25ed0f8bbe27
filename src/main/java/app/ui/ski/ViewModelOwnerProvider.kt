/*
 * Defers to the wrapped producer, calling it anew each time the owner is requested.
 */
package app.ui.ski

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class ViewModelOwnerProvider(
    private val producer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner = producer()
}
