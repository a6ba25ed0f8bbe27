/*
 * Function object that returns one Fragment, for APIs expecting a Fragment-producing lambda.
 */
package com.brarivia.brarivia.ui.booking.detail

import androidx.fragment.app.Fragment

/**
 * Returns its captured [fragment].
 */
class FragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
