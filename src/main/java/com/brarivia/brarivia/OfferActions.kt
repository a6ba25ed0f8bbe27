/*
 * Groups offer helpers in a stateless object: share passes everything straight to
 * RentalShareHelper, and getTrackingLabel maps the offer's booking flags to one label.
 */
package com.brarivia.brarivia

import android.content.Context
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.Offer
import java.util.Date

/** Actions on an offer shared by the offer screens: sharing and the tracking label of its booking type. */
object OfferActions {

    /** Shares the offer link with the stay, tracked under [screenName] and [source]. */
    fun share(
        context: Context,
        screenName: String,
        offer: Offer,
        checkIn: Date?,
        checkOut: Date?,
        adults: Int,
        children: Int,
        searchQuery: SearchQuery?,
        source: String?
    ) {
        // No checks or changes here; null dates, query and source are handed on as they came.
        RentalShareHelper.shareOfferWithTracking(
            context, screenName, offer, checkIn, checkOut, adults, children, searchQuery, source
        )
    }

    /** "express", "instant" or "outbound" by how the offer is booked; null without an offer. */
    fun getTrackingLabel(offer: Offer?): String? = when {
        offer == null -> null
        // Express wins over instant: an offer with both flags true is labelled "express", and a
        // null flag counts as not set and falls through.
        offer.isExpressBookable == true -> "express"
        offer.isInstantBookable == true -> "instant"
        else -> "outbound"
    }
}
