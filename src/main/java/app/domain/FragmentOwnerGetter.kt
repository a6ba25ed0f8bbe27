/*
 * Holds one fragment and hands it back each time it is invoked.
 */
package app.domain

import androidx.fragment.app.Fragment

class FragmentOwnerGetter(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
