/*
 * Wraps a lambda that produces a ViewModelStoreOwner; the lambda runs again on every invoke, and
 * nothing is cached.
 */
package com.brarivia.brarivia.ui.booking.detail

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Forwards to [provider].
 */
class StoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = provider()
}
