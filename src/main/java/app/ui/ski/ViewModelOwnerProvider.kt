package app.ui.ski

import androidx.lifecycle.z0_2
import kotlin.jvm.functions.Function0

class ViewModelOwnerProvider(
    private val producer: Function0<z0_2>,
) : Function0<z0_2> {

    /**
     * Calls the producer on every invoke, so nothing is cached here.
     */
    override fun invoke(): z0_2 = producer()
}
