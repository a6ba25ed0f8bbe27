/*
 * Supplies the CreationExtras for building a ViewModel and resolves them on each call. The owner
 * is read only when no explicit producer is given, and only owners with default extras contribute.
 */
package app.ui.ski

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val producer: Function0<CreationExtras>?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {

    // Explicit producer first, then the owner's extras, else the empty extras
    override fun invoke(): CreationExtras = producer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
