package app.ui.ski

import androidx.fragment.app.m0_2
import androidx.lifecycle.l_2
import androidx.lifecycle.z0_2
import kotlin.jvm.functions.Function0
import w3.a_2

/**
 * A null producer is allowed and skips straight to the owner's extras.
 */
class CreationExtrasProvider(
    private val producer: Function0<a_2>?,
    private val owner: Lazy<z0_2>,
) : Function0<a_2> {

    // Explicit producer first, then the owner's extras, else the empty extras
    override fun invoke(): a_2 = producer?.invoke() ?: (m0_2.a(owner) as? l_2)
        ?.j()
        ?: a_2.a_3.b
}
