package app.ui.ski

import androidx.fragment.app.Fragment
import androidx.fragment.app.m0_2
import androidx.lifecycle.l_2
import androidx.lifecycle.v0_2
import androidx.lifecycle.z0_2
import kotlin.jvm.functions.Function0

/**
 * Resolves the lazy owner only when invoked, so the owner is not created until a view model
 * factory is first needed.
 */
class FragmentDefaultFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<z0_2>,
) : Function0<v0_2.b_2> {

    // Prefer the owner's default factory, fall back to the fragment's own
    override fun invoke(): v0_2.b_2 =
        ((m0_2.a(owner) as? l_2)?.i() ?: fragment.i())
}
