/*
 * A shared singleton callback that does nothing when invoked, for slots that require an action.
 */
package com.brarivia.brarivia.ui.details

internal object OfferDetailsActivityNoOpAction : () -> Unit {

    override fun invoke() {
    }
}
