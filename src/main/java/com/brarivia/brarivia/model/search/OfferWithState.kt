/*
 * Pairs an Offer with a state tag that defaults to INITIAL; @Parcelize lets it pass through
 * Android bundles.
 */
package com.brarivia.brarivia.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferWithState(
    val offer: Offer,
    val state: OfferState = OfferState.INITIAL,
) : Parcelable {
    enum class OfferState {
        INITIAL,
        UPDATED,
        INSERTED,
    }
}
