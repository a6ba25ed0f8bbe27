/*
 * Wraps the activity's showGuestsPicker in a no-argument callback that UI components can hold.
 */
package com.brarivia.brarivia.ui.details

internal class OfferDetailsActivityGuestsPickerHandler(
    private val activity: OfferDetailsActivity
) : () -> Unit {

    override fun invoke() {
        activity.showGuestsPicker()
    }
}
