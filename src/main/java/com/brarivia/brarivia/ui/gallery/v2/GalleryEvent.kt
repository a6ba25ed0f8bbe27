/*
 * Sealed set of one-shot gallery actions, so the activity's handler can match every case in an
 * exhaustive when.
 */
package com.brarivia.brarivia.ui.gallery.v2

import com.brarivia.brarivia.model.search.Offer

/**
 * One-off actions of the gallery screen, handled by GalleryActivity.
 */
sealed interface GalleryEvent {
    /** The like button: likes or unlikes the offer in a trip. */
    data class OfferClicked(val offer: Offer) : GalleryEvent

    /**
     * shareInfo is null when the gallery intent carried no share URL.
     */
    data class ShareOffer(val offer: Offer, val shareInfo: ShareInfo?) : GalleryEvent

    /** Closes the gallery and asks the caller to open the offer. */
    data object OpenOffer : GalleryEvent

    /** Closes the gallery and asks the caller to show the availability calendar. */
    data object ShowCalendar : GalleryEvent

    data class ShareInfo(val shareUrl: String?)
}
