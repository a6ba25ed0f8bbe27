package app.ui.ski

import androidx.fragment.app.m0_2
import androidx.lifecycle.y0_2
import androidx.lifecycle.z0_2
import kotlin.jvm.functions.Function0

class ViewModelStoreProvider(
    private val owner: Lazy<z0_2>,
) : Function0<y0_2> {

    /**
     * Reads the store from the owner each time instead of holding it.
     */
    override fun invoke(): y0_2 = m0_2.a(owner).m()
}
