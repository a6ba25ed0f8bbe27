/*
 * Exposes the activity's openGallery as a no-argument callback for UI components.
 */
package com.brarivia.brarivia.ui.details

internal class OfferDetailsActivityGalleryHandler(
    private val activity: OfferDetailsActivity
) : () -> Unit {

    override fun invoke() {
        activity.openGallery()
    }
}
