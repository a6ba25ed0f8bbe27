/*
 * Holds a snapshot of an offer the user viewed, with its stay dates, guest details and an optional
 * checkout link. The companion factory copies fields out of a search Offer, using an empty string
 * or 0 when the id, location or price is missing. It takes the property type and area from the
 * offer's USP list by fixed ids. isAbandoned() then reads the stored checkout URL and timestamp to
 * tell whether a checkout was started within the last 24 hours.
 */
package com.brarivia.brarivia.model

import android.text.TextUtils
import app.analytics.OfferPhotos
import app.analytics.OfferTextFormatter
import app.extensions.ExhaustiveMatchHelper
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.Usp
import com.brarivia.brarivia.model.search.ValueType
import java.util.Calendar
import java.util.Date

/**
 * An offer the user has visited, together with the dates and guest details
 * that were used when viewing it.
 */
data class RecentlyViewedOffer(
    val title: String,
    val location: String,
    val offerId: String,
    val groupId: String,
    val price: Float,
    val currency: String?,
    val imageUrl: String?,
    val from: Date?,
    val to: Date?,
    val adults: Int,
    var rating: Offer.Rating?,
    val propertyType: String?,
    val propertyAreaValue: String?,
    val propertyAreaUnit: String?,
    val children: Int,
    val childrenAges: String?,
    val checkoutUrl: String? = null,
    val checkoutTimestamp: Long? = null,
) {
    /**
     * Both ends must be set, so an offer with only one date counts as having no dates.
     */
    fun hasDates(): Boolean = (from != null && to != null)

    /**
     * True only when a checkout URL is present and its timestamp, in epoch milliseconds, is no
     * older than 24 hours before now. A timestamp exactly 24 hours old still counts, and so does
     * one in the future.
     */
    fun isAbandoned(): Boolean {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR, -24)
        val yesterday = calendar.time
        val hasCheckoutUrl = !checkoutUrl.isNullOrEmpty()
        val isWithin24Hours = checkoutTimestamp != null && checkoutTimestamp >= yesterday.time

        return hasCheckoutUrl && isWithin24Hours
    }

    companion object {
        fun from(
            offer: Offer,
            from: Date,
            to: Date,
            adults: Int,
            children: Int,
            childrenAges: String?,
            checkoutUrl: String? = null,
            checkoutTimestamp: Long? = null,
        ): RecentlyViewedOffer =
            RecentlyViewedOffer(
                title =
                    if (!TextUtils.isEmpty(offer.details?.name)) {
                        // This branch is reached only when the name is neither null nor empty,
                        // because TextUtils.isEmpty treats null as empty.
                        offer.details!!.name!!
                    } else {
                        OfferTextFormatter.getShortName(
                            offer,
                        )
                    },
                location = offer.location?.name ?: "",
                offerId = offer.id ?: "",
                groupId = offer.groupId ?: "",
                price = offer.price?.total ?: 0f,
                currency = offer.price?.ccy,
                imageUrl = OfferPhotos.getPhotoUrl(offer, 0),
                from = from,
                to = to,
                adults = adults,
                rating = offer.rating,
                propertyType = getPropertyType(offer),
                propertyAreaValue = getPropertyAreaValue(offer),
                propertyAreaUnit = getPropertyAreaUnit(offer),
                children = children,
                childrenAges = childrenAges,
                checkoutUrl = checkoutUrl,
                checkoutTimestamp = checkoutTimestamp,
            )

        private fun getPropertyAreaValue(offer: Offer?): String? {
            // Only the first USP with id USP_AREA is used. A null offer, a null USP list or no
            // match leaves value null.
            val value: ValueType? = offer?.usps?.firstOrNull { usp -> usp.id == "USP_AREA" }?.value

            return when (value) {
                is ValueType.Text -> {
                    value.value
                }

                is ValueType.Number -> {
                    value.value.toString()
                }

                else -> {
                    // Null values and any value type other than Text or Number end up here.
                    ExhaustiveMatchHelper.exhaustive(null)
                }
            }
        }

        private fun getPropertyAreaUnit(offer: Offer?): String? {
            return offer?.usps?.firstOrNull { usp -> usp.id == "USP_AREA" }?.unit
        }

        private fun getPropertyType(offer: Offer?): String? {
            // The type comes only from a Text value on the first USP_APARTMENT_TYPE entry. Any
            // other value type, or no entry at all, goes to the else branch.
            val value: ValueType? = offer?.usps?.firstOrNull { usp -> usp.id == "USP_APARTMENT_TYPE" }?.value

            return when (value) {
                is ValueType.Text -> {
                    value.value
                }

                else -> {
                    ExhaustiveMatchHelper.exhaustive(null)
                }
            }
        }
    }
}
