/*
 * Returns the activity's binding root view, read again on every call.
 */
package com.brarivia.brarivia.ui.details

import android.view.View

internal class BindingRootProvider(private val activity: OfferDetailsActivity) : () -> View {
    override fun invoke(): View = activity.binding.root
}
