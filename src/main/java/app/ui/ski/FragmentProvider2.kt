/*
 * Returns the same Fragment it was built with on every call.
 */
package app.ui.ski

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class FragmentProvider2(
    private val fragment: Fragment,
) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
