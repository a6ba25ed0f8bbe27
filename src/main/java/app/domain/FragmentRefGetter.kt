/*
 * Wraps a fixed fragment as a function that returns it on each call.
 */
package app.domain

import androidx.fragment.app.Fragment

class FragmentRefGetter(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
